/*
 * A WebView that shows text justified in an HTML body, with the font size and family supplied by
 * the caller.
 */
package taurus.customview;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;

public class JustifiedTextView extends WebView
{
	/**
	 * The positional arguments are %1 for the body text, %2 for the size in px and %3 for the font
	 * family. For example, size 14 gives "font-size:14px".
	 */
	private String htmlTemplate = "<html><body style=\"text-align:justify;font-size:%2$dpx;font-family:%3$s;\">%1$s</body></html>";
	private String bodyText;
	private int fontSize;
	private String fontFamily;
	private int backgroundColor;
	
	@Override
	public void setBackgroundColor(int color)
	{
		backgroundColor = color;
		getSettings().setDefaultTextEncodingName("utf-8");
		// Setting the background colour also reloads the page from the current text, size and
		// family fields.
		loadData(String.format(htmlTemplate, bodyText, fontSize, fontFamily), "text/html", "utf-8");
		super.setBackgroundColor(backgroundColor);
		// From API 11 the view is drawn with a software layer.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	protected JustifiedTextView(Context context)
	{
		super(context);
	}

}
