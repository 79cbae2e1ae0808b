/*
 * Chooses the uploader by platform level: from API 21 it builds ApiV21Uploader without the Clock,
 * and below that LegacyUploader, which also takes the Clock.
 */
package transport.runtime;

import android.content.Context;
import android.os.Build;

import persistence.SqliteEventStore;
import time.Clock;
import uploader.ApiV21Uploader;
import uploader.EventStore;
import uploader.LegacyUploader;
import uploader.Uploader;

public abstract class UploaderModule {


  static Uploader createUploader(Context context, SqliteEventStore scheduler,
      EventStore eventStore, Clock config) {
    if (Build.VERSION.SDK_INT >= 21) {
      return new ApiV21Uploader(context, scheduler, eventStore);
    } else {
      return new LegacyUploader(context, scheduler, config, eventStore);
    }
  }
}
