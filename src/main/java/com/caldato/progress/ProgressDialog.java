/*
 * Shows a dialog whose bar fills from 1 to 100 over about one second, then notifies the caller,
 * shows an advertiser popup and closes itself. onCreate binds the views before it starts the task,
 * so the task's UI callbacks always find the bar and text already set.
 */
package com.caldato.progress;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import at.software.items.Category;

import com.app.res.R;

import taurus.advertiser.MobileCoreHelper;
import taurus.util.DialogBrightness;

public final class ProgressDialog extends Dialog {

	private Activity activity;
	private OnOkListener okListener;
	private ProgressBar progressBar;
	private TextView statusText;
	
	public ProgressDialog(Activity activity, Category category, OnOkListener okListener) {
		super(activity, R.style.ProgressDialogTheme);
		this.activity=activity;
		this.okListener=okListener;
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
	    setContentView(R.layout.dialog_progress);
	    
	    DialogBrightness.screenBrightness(this);
	    
	    progressBar=(ProgressBar)findViewById(R.id.progress_bar);
	    statusText=(TextView)findViewById(R.id.progress_text);

	    progressBar.setMax(100);
	    
	    // The argument 0 is never read by doInBackground.
	    new ProgressTask().execute(0);
	}
	
	public interface OnOkListener {
		public void onOk();
	}
	
	final class ProgressTask extends AsyncTask<Integer, Integer, Integer> {

		@Override
		protected final void onPreExecute() {

		}

		@Override
		protected final Integer doInBackground(Integer... params) {
			// Counts from 1 to 100, one step every 10 ms
			for(int i=1; i<=100; i++) {
				try {
					// 100 sleeps of 10 ms make a run of at least one second; an interrupt ends the
					// loop early, and onPostExecute still reports completion.
					Thread.sleep(10);
					publishProgress(i);
				} catch (InterruptedException e) {
					e.printStackTrace();
					break;
				}
			}
			return null;
		}

		@Override
		protected final void onProgressUpdate(Integer... values) {
			progressBar.setProgress(values[0]);
			// At step 50 the text reads the progress message followed by " 50%".
			statusText.setText(activity.getString(R.string.progress_message)+" "+values[0]+"%");
		}

		@Override
		protected final void onPostExecute(Integer result) {
			progressBar.setProgress(100);
			statusText.setText("100%");
			
			// okListener must be non-null, because it is called here without a check.
			okListener.onOk();
			
			MobileCoreHelper.showMCPopup(activity, 0);
			
			dismiss();
		}
	}
	
}
