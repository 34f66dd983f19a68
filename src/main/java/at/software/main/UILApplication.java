/*
 * Configures the process-wide ImageLoader singleton once, when the application starts, and before
 * any activity runs. The gallery's displayImage calls depend on this setup having been done first.
 */
package at.software.main;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

public class UILApplication extends Application {

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
    @Override
	public void onCreate() {
		super.onCreate();
		// The application context is passed rather than an activity, so the singleton outlives no
		// screen.
		initImageLoader(getApplicationContext());
	}

	public static void initImageLoader(Context context) {
		// Sets three loader threads at priority 3 (NORM_PRIORITY 5 minus 2), served in FIFO order.
		// The memory LRU cache holds 2 MiB (2,097,152 bytes) and one decoded size per image. The
		// disk cache holds up to 50 MiB or 100 files, with file names derived from a hash code of
		// the URI.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.threadPoolSize(3)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.tasksProcessingOrder(QueueProcessingType.FIFO)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new LruMemoryCache(2 * 1024 * 1024))
				.memoryCacheSize(2 * 1024 * 1024)
				.memoryCacheSizePercentage(13)
				.diskCacheSize(50 * 1024 * 1024) //50m
				.diskCacheFileCount(100)
				.diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
				.imageDownloader(new BaseImageDownloader(context))
				.defaultDisplayImageOptions(DisplayImageOptions.createSimple())
		.build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
	}
}
