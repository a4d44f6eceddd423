/*
 * Reacts to a subscription plan on the premium price screen in one of three modes fixed at
 * construction. Mode 0 restyles both price cards: the card whose product id matches the plan gets
 * the pro background and white price text, while the other card, and every unmatched or null case,
 * gets the normal background and red text. It then colours the badge red and raises it above the
 * cards. Mode 1 writes the plan's formatted price into the monthly price text, and any other mode
 * writes it into the yearly price text. Every step rereads the fragment's binding and throws if it
 * is not yet set.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elrinix.app.podcast.R;

public final class PremiumPriceStyler implements ValueFunction {
    /**
     * Chooses what invoke does: 0 styles the two cards, 1 fills the monthly price, and any other
     * value fills the yearly price.
     */
    public final int mode;
    /**
     * Supplies the binding and the context for every branch; requireContext throws if the fragment
     * is not attached when a colour is looked up.
     */
    public final PremiumPriceFragment fragment;

    public PremiumPriceStyler(PremiumPriceFragment premiumPriceFragment, int i) {
        this.mode = i;
        this.fragment = premiumPriceFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        PremiumPriceFragment priceFragment = this.fragment;
        SubscriptionPlan subscriptionPlan = (SubscriptionPlan) obj;
        switch (i) {
            case 0:
                // A null plan and a plan with a null productId both go to the outer else branch,
                // which resets both cards to the normal look.
                String str = subscriptionPlan != null ? subscriptionPlan.productId : null;
                if (str != null) {
                    // The hash code only narrows the choice, and each case still checks equals. A
                    // different id that happens to share a hash falls to that case's else branch,
                    // which resets both cards just as an unknown id does.
                    switch (str.hashCode()) {
                        case -1903854394:
                            // Monthly plan selected: the monthly card is highlighted and the
                            // yearly card is left normal.
                            if (str.equals("pb_premium_pro_monthly")) {
                                ContentBinding2 contentBinding2 = priceFragment.binding;
                                // Reading the binding before the fragment's view is bound throws
                                // UninitializedPropertyAccessException naming mBinding; each read
                                // below repeats this check.
                                if (contentBinding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                ((RoundedImageView) contentBinding2.monthlyBackground).setImageResource(R.drawable.premium_pro_price_bg);
                                ContentBinding2 contentBinding22 = priceFragment.binding;
                                if (contentBinding22 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                ((RoundedImageView) contentBinding22.yearlyBackground).setImageResource(R.drawable.premium_price_normal_bg);
                                ContentBinding2 contentBinding23 = priceFragment.binding;
                                if (contentBinding23 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                // The highlighted monthly card gets white price text so it stands
                                // apart from its pro background.
                                contentBinding23.monthlyPrice.setTextColor(ContextCompat.getColor(priceFragment.requireContext(), R.color.white_color_always));
                                ContentBinding2 contentBinding24 = priceFragment.binding;
                                if (contentBinding24 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                // The unselected yearly card keeps red text, the same colour as in
                                // the reset state.
                                contentBinding24.yearlyPrice.setTextColor(ContextCompat.getColor(priceFragment.requireContext(), R.color.pb_red));
                                break;
                            } else {
                                // The hash matched but the id is not the monthly one, so both
                                // cards get the normal background.
                                ContentBinding2 contentBinding25 = priceFragment.binding;
                                if (contentBinding25 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                ((RoundedImageView) contentBinding25.monthlyBackground).setImageResource(R.drawable.premium_price_normal_bg);
                                ContentBinding2 contentBinding26 = priceFragment.binding;
                                if (contentBinding26 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                ((RoundedImageView) contentBinding26.yearlyBackground).setImageResource(R.drawable.premium_price_normal_bg);
                                ContentBinding2 contentBinding27 = priceFragment.binding;
                                if (contentBinding27 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                // In the reset state both prices are red and neither card is
                                // marked.
                                contentBinding27.monthlyPrice.setTextColor(ContextCompat.getColor(priceFragment.requireContext(), R.color.pb_red));
                                ContentBinding2 contentBinding28 = priceFragment.binding;
                                if (contentBinding28 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                contentBinding28.yearlyPrice.setTextColor(ContextCompat.getColor(priceFragment.requireContext(), R.color.pb_red));
                                break;
                            }
                        case 1103794865:
                            // Yearly plan selected: the mirror of the monthly case, with the pro
                            // background and white text on the yearly card. For example,
                            // "pb_premium_pro_yearly" passes equals here, so the yearly card turns
                            // pro with white text and the monthly card stays normal with red text.
                            if (str.equals("pb_premium_pro_yearly")) {
                                ContentBinding2 contentBinding29 = priceFragment.binding;
                                if (contentBinding29 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                ((RoundedImageView) contentBinding29.monthlyBackground).setImageResource(R.drawable.premium_price_normal_bg);
                                ContentBinding2 contentBinding210 = priceFragment.binding;
                                if (contentBinding210 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                ((RoundedImageView) contentBinding210.yearlyBackground).setImageResource(R.drawable.premium_pro_price_bg);
                                // The monthly price turns red next to the highlighted yearly card.
                                ContentBinding2 contentBinding211 = priceFragment.binding;
                                if (contentBinding211 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                contentBinding211.monthlyPrice.setTextColor(ContextCompat.getColor(priceFragment.requireContext(), R.color.pb_red));
                                ContentBinding2 contentBinding212 = priceFragment.binding;
                                if (contentBinding212 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                // White text on the selected yearly card completes the highlight.
                                contentBinding212.yearlyPrice.setTextColor(ContextCompat.getColor(priceFragment.requireContext(), R.color.white_color_always));
                                break;
                            } else {
                                // The hash matched but the id is not the yearly one, so both cards
                                // take the same reset styling as any other unknown plan.
                                ContentBinding2 contentBinding213 = priceFragment.binding;
                                if (contentBinding213 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                ((RoundedImageView) contentBinding213.monthlyBackground).setImageResource(R.drawable.premium_price_normal_bg);
                                ContentBinding2 contentBinding214 = priceFragment.binding;
                                if (contentBinding214 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                ((RoundedImageView) contentBinding214.yearlyBackground).setImageResource(R.drawable.premium_price_normal_bg);
                                ContentBinding2 contentBinding215 = priceFragment.binding;
                                if (contentBinding215 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                contentBinding215.monthlyPrice.setTextColor(ContextCompat.getColor(priceFragment.requireContext(), R.color.pb_red));
                                ContentBinding2 contentBinding216 = priceFragment.binding;
                                if (contentBinding216 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                contentBinding216.yearlyPrice.setTextColor(ContextCompat.getColor(priceFragment.requireContext(), R.color.pb_red));
                                break;
                            }
                        default:
                            // Any product id other than the two known ones leaves both cards in
                            // the normal style with red prices.
                            ContentBinding2 contentBinding2132 = priceFragment.binding;
                            if (contentBinding2132 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            ((RoundedImageView) contentBinding2132.monthlyBackground).setImageResource(R.drawable.premium_price_normal_bg);
                            ContentBinding2 contentBinding2142 = priceFragment.binding;
                            if (contentBinding2142 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            ((RoundedImageView) contentBinding2142.yearlyBackground).setImageResource(R.drawable.premium_price_normal_bg);
                            ContentBinding2 contentBinding2152 = priceFragment.binding;
                            if (contentBinding2152 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            contentBinding2152.monthlyPrice.setTextColor(ContextCompat.getColor(priceFragment.requireContext(), R.color.pb_red));
                            ContentBinding2 contentBinding2162 = priceFragment.binding;
                            if (contentBinding2162 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            contentBinding2162.yearlyPrice.setTextColor(ContextCompat.getColor(priceFragment.requireContext(), R.color.pb_red));
                            break;
                    }
                } else {
                    // A null plan or a null id gives the same reset styling, so a cleared
                    // selection un-highlights both cards.
                    ContentBinding2 contentBinding21322 = priceFragment.binding;
                    if (contentBinding21322 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((RoundedImageView) contentBinding21322.monthlyBackground).setImageResource(R.drawable.premium_price_normal_bg);
                    ContentBinding2 contentBinding21422 = priceFragment.binding;
                    if (contentBinding21422 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((RoundedImageView) contentBinding21422.yearlyBackground).setImageResource(R.drawable.premium_price_normal_bg);
                    ContentBinding2 contentBinding21522 = priceFragment.binding;
                    if (contentBinding21522 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    contentBinding21522.monthlyPrice.setTextColor(ContextCompat.getColor(priceFragment.requireContext(), R.color.pb_red));
                    ContentBinding2 contentBinding21622 = priceFragment.binding;
                    if (contentBinding21622 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    contentBinding21622.yearlyPrice.setTextColor(ContextCompat.getColor(priceFragment.requireContext(), R.color.pb_red));
                }
                // This runs after every styling path above, so the badge ends up red whatever plan
                // arrived, including null.
                ContentBinding2 contentBinding217 = priceFragment.binding;
                if (contentBinding217 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                contentBinding217.badgeLabel.setTextColor(ContextCompat.getColor(priceFragment.requireContext(), R.color.pb_red));
                ContentBinding2 contentBinding218 = priceFragment.binding;
                if (contentBinding218 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // bringToFront moves the badge to the top of its parent's drawing order, so a card
                // background set above cannot cover it.
                contentBinding218.badgeLabel.bringToFront();
                return unit;
            case 1:
                // In mode 1 a null plan leaves the monthly price text as it was; the text is never
                // cleared.
                if (subscriptionPlan != null) {
                    ContentBinding2 contentBinding219 = priceFragment.binding;
                    if (contentBinding219 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    TextView textView = contentBinding219.monthlyPrice;
                    // Calling getClass on the view model throws if it is null; the formatting
                    // itself goes through the static getFormattedPrice, which receives only the
                    // plan.
                    priceFragment.getViewModel().getClass();
                    textView.setText(SubscriptionViewModel.getFormattedPrice(subscriptionPlan));
                    return unit;
                }
                return unit;
            default:
                // Any other mode does the same for the yearly price text, and again skips a null
                // plan.
                if (subscriptionPlan != null) {
                    ContentBinding2 contentBinding220 = priceFragment.binding;
                    if (contentBinding220 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    TextView textView2 = contentBinding220.yearlyPrice;
                    priceFragment.getViewModel().getClass();
                    textView2.setText(SubscriptionViewModel.getFormattedPrice(subscriptionPlan));
                    return unit;
                }
                return unit;
        }
    }
}
