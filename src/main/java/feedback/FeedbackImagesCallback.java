/*
 * Serves as a one-argument callback for a FeedbackSendImagesAdapter, with a code fixed at
 * construction. invoke casts its argument to Integer and unboxes it, so a non-Integer fails with
 * ClassCastException and a null with NullPointerException, and neither action returns a value.
 */
package feedback;

import com.app.foodmandu.mvpArch.feature.shared.adapter.feedback.FeedbackSendImagesAdapter;

import kotlin.jvm.functions.Function1;

public final class FeedbackImagesCallback implements Function1 {
   public final int action;
   public final FeedbackSendImagesAdapter adapter;

   public FeedbackImagesCallback(FeedbackSendImagesAdapter adapter, int switchcase) {
      this.action = switchcase;
      this.adapter = adapter;
   }

   @Override
   public final Object invoke(Object p1) {
      int index = this.action;
      ((Integer)p1).intValue();
      FeedbackSendImagesAdapter imagesAdapter = this.adapter;

        // Both actions end by throwing a NullPointerException.
        switch (index) {
            case 0:
                imagesAdapter.getClass();
                throw null;
            default:
                imagesAdapter.getClass();
                throw null;
        }
   }
}
