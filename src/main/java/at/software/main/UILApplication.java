package at.software.main;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.b.a.a.a.b.b;
import com.b.a.b.DisplayImageOptions;
import com.b.a.b.ImageLoader;
import com.b.a.b.ImageLoaderConfiguration;
import com.b.a.b.a.QueueProcessingType;
import com.b.a.b.d.BaseImageDownloader;

public class UILApplication extends Application {

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
    @Override
	public void onCreate() {
		super.onCreate();
		initImageLoader(getApplicationContext());
	}

	public static void initImageLoader(Context context) {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.threadPoolSize(3)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.tasksProcessingOrder(QueueProcessingType.FIFO)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new com.b.a.a.b.a.b(2 * 1024 * 1024))
				.memoryCacheSize(2 * 1024 * 1024)
				.memoryCacheSizePercentage(13)
				.diskCacheSize(50 * 1024 * 1024) //50m
				.diskCacheFileCount(100)
				.diskCacheFileNameGenerator(new b())
				.imageDownloader(new BaseImageDownloader(context))
				.defaultDisplayImageOptions(DisplayImageOptions.createSimple())
		.build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
	}
}
