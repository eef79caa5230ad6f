/*
 * Fetches a notice over HTTP on a background thread and, when the JSON reply has non-empty
 * content, shows it in an alert dialog on the UI thread. checkNotice builds the request from the
 * NOTICE_HOST property or the built-in host, parses the reply, and passes its type, title and
 * content to showNotice. showNotice casts the stored Context to Activity to reach runOnUiThread,
 * so the constructor must be given an Activity. A url type loads the content as a page in a
 * WebView; any other type shows it as plain message text.
 */
package com.netease.ntunisdk.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class Notice {
	
	private static final String TAG = "notice";
	
	/**
	 * Takes five %s values: the host comes first, then four query values, and checkNotice passes
	 * fixed ones.
	 */
	private static final String URL = "http://%s/cps/getgg.xx?gameid=%s&gamevs=%s&channelid=%s&channelvs=%s";
	
	/** The notice server, unless the game sets the property NOTICE_HOST (host:port). */
	private static final String HOST = "203.0.113.10:8088";
		
	private static final String TYPE_TEXT = "text";
	
	private static final String TYPE_URL = "url";
	
	private Context mContext;
	
	public Notice(Context ctx) {
		this.mContext = ctx;
	}
	
	public void checkNotice(final SdkBase sdk) {
		// The HTTP call blocks, so it runs on a new thread and showNotice moves back to the UI
		// thread; each call starts its own thread and can show its own dialog.
		new Thread(new Runnable() {
			public void run() {
				String host = sdk.getPropStr("NOTICE_HOST");
				String requestUrl = String.format(URL, 
						null == host ? HOST : host, "1", "b", "1", "b");
				HttpGet httpRequest = new HttpGet(requestUrl);
				try {
					HttpResponse httpResponse = new DefaultHttpClient().execute(httpRequest);
					// Only status 200 is handled; any other status ends the thread with no dialog
					// and no log.
					if(httpResponse.getStatusLine().getStatusCode() == 200) {
						String res = EntityUtils.toString(httpResponse.getEntity());
						
						// EntityUtils.toString decodes with ISO-8859-1 when the response names no
						// charset, so encoding back to ISO-8859-1 recovers the raw bytes, which
						// are then decoded as GB2312 before the JSON is parsed.
						JSONObject jsonRes = new JSONObject(new String(res.getBytes("iso8859-1"), "gb2312"));
						
						// getString throws JSONException if type, title or context is missing;
						// that exception is caught below and logged, and no dialog appears.
						String type = jsonRes.getString("type");
						String title = jsonRes.getString("title");
						if(null == title || "".equals(title)) {
							title = "公告";
						}
						
						String context = jsonRes.getString("context");
						
						// An empty content value ends the thread with nothing shown, whereas an
						// empty title only falls back to the fixed default.
						if(null == context || "".equals(context)) {
							return;
						}
						
						showNotice(type, title, context);
					}
				} catch (ClientProtocolException e) {
					Log.e(TAG, e.getMessage());
				} catch (IOException e) {
					Log.e(TAG, e.getMessage());
				} catch (JSONException e) {
					Log.e(TAG, e.getMessage());
				}
			}
		}).start();
	}
	
	private void showNotice(final String type, final String title, final String context) {
		// The cast throws ClassCastException if the constructor was given a Context that is not an
		// Activity.
		Activity act = (Activity)mContext;
		act.runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);  
				builder.setTitle(title);
				// The listener does nothing, but an AlertDialog button still dismisses the dialog
				// when clicked.
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				
				// For url notices the content field holds the page address; text and any other
				// type go to the else branch.
				if(TYPE_URL.equals(type)) {
				    LayoutInflater inflater = LayoutInflater.from(mContext);
				    
				    // The layout and the WebView are found by resource name at run time, so the
				    // app must package a layout named ntunisdk_base_notice that contains a view
				    // with id ntunisdk_base_notice_wv.
				    View noticeLayout = inflater.inflate(
				    		mContext.getResources().getIdentifier("ntunisdk_base_notice", "layout", mContext.getPackageName()), null);
		            final WebView noticeWv = (WebView)noticeLayout.findViewById(
		            		mContext.getResources().getIdentifier("ntunisdk_base_notice_wv", "id", mContext.getPackageName()));
		            WebSettings webSettings = noticeWv.getSettings();
		            webSettings.setJavaScriptEnabled(false);
		            noticeWv.loadUrl(context);
					builder.setView(noticeLayout);
					
					// Set up the WebView.WebViewClient is required, what means that all clicks to the URL
					// in the page should be executed by this WebViewClient, instead of by a system browser.
					noticeWv.setWebViewClient(new WebViewClient() {  
				        // Returning true after loading the URL in the same WebView keeps link
				        // clicks inside the dialog.
				        @Override  
				        public boolean shouldOverrideUrlLoading(WebView view, String url) {  
				            // 当点击链接时,希望覆盖而不是打开新窗口  
				        	noticeWv.loadUrl(url);  
				            return true; // 返回true  
				        }
				    });  
				} else {
					builder.setMessage(context);
				}
				
				AlertDialog customDialog = builder.create();
				customDialog.show();
			}
		});
	}
}
