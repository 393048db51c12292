/*
 * Handles a product shared to the app. It checks that the incoming intent is a plain-text share
 * holding a product URL, then shows a non-cancelable progress dialog with a Cancel button. It
 * looks the product up in the background and reports the result to an ItemListener. Failed
 * validation reports an error and cancels the task, and a failed lookup also cancels it.
 */
package com.solmelio.trackerforamazon.utils;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;

import com.solmelio.trackerforamazon.R;
import com.solmelio.trackerforamazon.api.AmazonApi;
import com.solmelio.trackerforamazon.enums.ValidationError;
import com.solmelio.trackerforamazon.listeners.ItemListener;
import com.solmelio.trackerforamazon.models.AmazonItem;

public class ProductLookupTask extends AsyncTask<Void, Void, AmazonItem> {

    private Context context;
    private Intent intent;
    private ItemListener callback;
    private String productUrl;
    /**
     * Stays null until a valid URL is found, which is why onCancelled checks it.
     */
    private AlertDialog progressDialog;

    public ProductLookupTask(Context context, Intent intent, ItemListener callback) {
        this.context = context;
        this.intent = intent;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Only an ACTION_SEND share of type text/plain is accepted; any other intent reports
        // INTENT_NOT_VALID.
        if (this.intent.getType() != null
            && this.intent.getAction() != null
            && Intent.ACTION_SEND.equals(this.intent.getAction())
            && "text/plain".equals(this.intent.getType())) {

            String url = this.intent.getStringExtra(Intent.EXTRA_TEXT);
            if(url != null && UrlParser.isProductUrl(url)) {
                String code = UrlParser.extractUrl(url);
                // Stored for the background step, which derives both the product id and the domain
                // from it.
                this.productUrl = code;
                this.progressDialog = new AlertDialog.Builder(this.context)
                        .setMessage(this.context.getResources().getString(R.string.progress_add_product))
                        .setCancelable(false)
                        .setPositiveButton(this.context.getResources().getString(android.R.string.cancel), new CancelClickListener(this))
                        .show();
            } else {
                callback.onError(ValidationError.PRODUCT_NOT_VALID);
                cancel(true);
            }
        } else {
            callback.onError(ValidationError.INTENT_NOT_VALID);
            cancel(true);
        }
    }

    @Override
    protected AmazonItem doInBackground(Void... params) {
        return lookUpProduct(params);
    }

    protected AmazonItem lookUpProduct(Void... params) {
        String productId = UrlParser.getProductId(productUrl);
        // The domain comes from the domain code found in the URL, passed through
        // AppUtils.domainFromCode.
        AmazonItem amazonItem = AmazonApi.lookupProduct(AppUtils.domainFromCode(UrlParser.getDomainCode(this.productUrl)), productId);

        if(amazonItem == null) {
            // A failed lookup cancels the task, so onCancelled dismisses the dialog, onPostExecute
            // is skipped and the listener gets no call.
            cancel(true);
            return null;
        }
        // Called on the background thread, not the main thread.
        callback.onItemLoaded(amazonItem);

        return amazonItem;
    }

    @Override
    protected void onPostExecute(AmazonItem amazonItem) {
        // Reached only when the task was not cancelled, which means validation passed and the
        // dialog exists.
        progressDialog.dismiss();
    }

    // Also runs when onPreExecute cancels, before any dialog is shown
    @Override
    protected void onCancelled() {
        if(progressDialog != null) {
            progressDialog.dismiss();
        }
    }


}
