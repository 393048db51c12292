/*
 * Lists the Amazon marketplaces the app can query, one constant per site.
 */
package com.solmelio.trackerforamazon.enums;

public enum AmazonDomain {
    US, ES, CO_UK, DE, FR, IT, COM_AU, CA, CN, IN, CO_JP, COM_MX, COM_BR
}
