/*
 * A single callback type whose branch is fixed at construction by caseIndex; each branch casts the
 * incoming value and updates a BuyPremiumPodcastActivity. Case 0 fills in the podcast's logo,
 * title, description and price, case 1 shows the balance, and case 2 toasts a message. Cases 3 and
 * 4 show or dismiss the loading dialog, and any other index shows a success dialog. invoke always
 * returns Unit.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.app.AlertDialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.LiveRoomUserProperty;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.premium.BuyPremiumPodcastActivity;

import java.util.Arrays;

public final class PremiumPurchaseObserver implements Function1 {
   /**
    * Picks the branch of invoke; the value passed must be the type that branch casts to, or a
    * ClassCastException follows.
    */
   public final int caseIndex;
   public final BuyPremiumPodcastActivity activity;

   public PremiumPurchaseObserver(BuyPremiumPodcastActivity buyPremiumPodcastActivity, int caseIndex) {
      this.caseIndex = caseIndex;
      this.activity = buyPremiumPodcastActivity;
   }

   @Override
   public final Object invoke(Object value) {
      int caseIndex = this.caseIndex;
      Unit unit = Unit.INSTANCE;
      BuyPremiumPodcastActivity activity = this.activity;
      switch (caseIndex) {
         case 0: {
            Podcast podcast = (Podcast) value;
            int defaultValue = BuyPremiumPodcastActivity.DEFAULT_VALUE;
            RequestBuilder request = Glide.with(activity).load(podcast.getLogo());
            ImageView logoView = activity.ivLogo;
            // Each view field is checked before use; if it is unset, Intrinsics throws with the
            // property's name, and the throw null after it is never reached.
            if (logoView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("ivLogo");
               throw null;
            }

            request.into(logoView);
            TextView titleView = activity.tvTitle;
            if (titleView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
               throw null;
            }

            titleView.setText(podcast.getTitle());
            TextView descriptionView = activity.tvPdcDes;
            if (descriptionView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("tvPdcDes");
               throw null;
            }

            descriptionView.setText(podcast.getDesc());
            // Without premiumV2 only a toast appears: no price is shown and the pay button isn't
            // updated.
            if (podcast.getPremiumV2() != null) {
               TextView goldenBeansView = activity.tvGoldenBeans;
               if (goldenBeansView == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("tvGoldenBeans");
                  throw null;
               }

               goldenBeansView.setText(String.valueOf(podcast.getPremiumV2().getGoldenBeanPrice()));
               TextView beansView = activity.tvBeans;
               if (beansView == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("tvBeans");
                  throw null;
               }

               String format = activity.getString(R.string.buy_premium_price_text);
               // The golden-bean price is the single argument to the buy_premium_price_text format
               // string.
               beansView.setText(String.format(format,
                       Arrays.copyOf(new Object[]{podcast.getPremiumV2().getGoldenBeanPrice()}, 1)));
               activity.updatePayButton();
            } else {
               AppUtils2.showToast(activity, 0, "Not found premium information");
            }

            return unit;
         }
         case 1: {
            LiveRoomUserProperty property = (LiveRoomUserProperty) value;
            int defaultValue = BuyPremiumPodcastActivity.DEFAULT_VALUE;
            // The balance text and hasRecharged change only when the property has no error; errors
            // are dropped without any UI change.
            if (property.getError() == null) {
               activity.hasRecharged = false;
               TextView balanceView = activity.tvBalance;
               if (balanceView == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("tvBalance");
                  throw null;
               }

               balanceView.setText("Balance: " + property.getBeans());
               activity.updatePayButton();
            }

            return unit;
         }
         case 2: {
            String message = (String) value;
            int defaultValue = BuyPremiumPodcastActivity.DEFAULT_VALUE;
            // A null message is ignored.
            if (message != null) {
               AppUtils2.showToast(activity, 0, message);
            }

            return unit;
         }
         case 3: {
            Boolean loading = (Boolean) value;
            int defaultValue = BuyPremiumPodcastActivity.DEFAULT_VALUE;
            // areEqual copes with a null Boolean, so null and false both dismiss the dialog.
            if (Intrinsics.areEqual(loading, Boolean.TRUE)) {
               activity.showLoadingDialog(R.string.loading);
            } else {
               activity.dismissLoadingDialog();
            }

            return unit;
         }
         // Same handling as case 3.
         case 4: {
            Boolean loading = (Boolean) value;
            int defaultValue = BuyPremiumPodcastActivity.DEFAULT_VALUE;
            if (Intrinsics.areEqual(loading, Boolean.TRUE)) {
               activity.showLoadingDialog(R.string.loading);
            } else {
               activity.dismissLoadingDialog();
            }

            return unit;
         }
         default: {
            LiveRoomUserProperty property = (LiveRoomUserProperty) value;
            int defaultValue = BuyPremiumPodcastActivity.DEFAULT_VALUE;
            // The dialog is shown only when LiveRoomUserProperty.Companion.invalid returns true;
            // it can't be cancelled, and OK goes to DialogClickHandler with case 2.
            if (LiveRoomUserProperty.Companion.invalid(property)) {
               (new AlertDialog.Builder(activity)).setMessage(R.string.success).setCancelable(false)
                       .setPositiveButton(R.string.ok, new DialogClickHandler(activity, 2)).create().show();
            }

            return unit;
         }
      }
   }
}
