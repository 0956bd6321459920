/*
 * Extends the Material bottom navigation bar so that tab taps go through an RxJava subject instead
 * of being applied directly. The item-selected listener set in the constructor only pushes items
 * into the subject. setOnChangeListener subscribes to that stream, marks the item checked, redraws
 * the icons and calls the matching OnChangeListener method. Construction turns off shifting items
 * by reflection, wraps each title in a custom typeface span and draws the first icons.
 * updateMenuIcons picks a checked or unchecked drawable for each known item id, and the account
 * icon also depends on the last known status from StatusChecker. Until setOnChangeListener is
 * called, taps change nothing visible.
 */
package com.dalnoren.two.features.bottomnavigation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dalnoren.two.R;
import com.dalnoren.two.api.breadcrumb.DropBreadcrumb;
import com.dalnoren.two.status.StatusChecker;
import com.dalnoren.two.utils.IFeatureFlagProvider;
import com.dalnoren.two.utils.view.FundaFonts;
import com.dalnoren.two.utils.view.Utils;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

public final class HomeBottomNavigationView extends BottomNavigationView {

    private IFeatureFlagProvider featureFlagProvider;

    /**
     * Callbacks for the chosen tab. For every selection that passes the throttle, the matching tab
     * method runs first if the id is one of the five handled ids, and then onMenuItemClicked runs.
     */
    public interface OnChangeListener {

        void onHomeTabSelected();

        void onBewaardTabSelected();

        void onAccountTabSelected();

        void onNewSearchTabSelected();

        void onMijnHuisTabSelected();

        void onMenuItemClicked();

        void onAgentSearchTabSelected();
    }

    /**
     * Carries tapped items to the subscription made in setOnChangeListener. A PublishSubject keeps
     * nothing, so items pushed before that subscription are lost.
     */
    @NonNull
    private final PublishSubject<MenuItem> bottomNavSubj = PublishSubject.create();

    public HomeBottomNavigationView(Context context) {
        this(context, null);
    }

    public HomeBottomNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The menu inflated by super must exist before shift mode, fonts and icons are set up, so
     * these calls come after it.
     */
    public HomeBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        disableShiftMode();
        applyCustomFont();
        updateMenuIcons(featureFlagProvider);
        setOnNavigationItemSelectedListener(menuItem -> {

            // Tapping the tab that is already selected emits nothing, so reselecting a tab causes
            // no callbacks.
            if (getSelectedItemId() != menuItem.getItemId()) {
                bottomNavSubj.onNext(menuItem);
            }

            // return false to avoid the item selection set.
            return false;
        });
    }

    /**
     * Only runs when at least one item is visible; in that case every item, visible or not, gets
     * the font span.
     */
    private void applyCustomFont() {
        Menu menu = getMenu();
        if (!menu.hasVisibleItems()) return;
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            applyFontToMenuItem(menuItem, getContext());

        }
    }

    /**
     * Wraps the whole current title in a CustomTypeFaceSpan; the inclusive flags make the span
     * also cover text inserted at either end.
     */
    private void applyFontToMenuItem(MenuItem menuItem, Context context) {
        Typeface typefaceNormal = FundaFonts.get(context, Utils.getFontFamily(Typeface.DEFAULT));
        SpannableString spannableString = new SpannableString(menuItem.getTitle());
        spannableString.setSpan(new CustomTypeFaceSpan("normal", typefaceNormal), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        menuItem.setTitle(spannableString);
    }

    /**
     * Sets the private mShiftingMode field of the first child, taken to be the
     * BottomNavigationMenuView, to false. If the field is absent or can't be written, the error is
     * logged and the bar keeps its default mode. After that, each item view's checked state is set
     * again from its menu item data.
     */
    private void disableShiftMode() {
        // use reflection to disable shift mode
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) getChildAt(0);
        try {
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                //noinspection RestrictedApi
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
            Log.e(HomeBottomNavigationView.class.getSimpleName(), "Unable to get shift mode field", e);
        } catch (IllegalAccessException e) {
            Log.e(HomeBottomNavigationView.class.getSimpleName(), "Unable to change value of shift mode", e);
        }
    }

    /**
     * Chooses one of four account drawables. The red service variants are used when the last known
     * status has messages, and the plain account icons otherwise. Each comes in a selected or
     * unselected form, chosen by the item's checked state.
     */
    private void getServiceNotificationIcon(MenuItem menuItem) {
        if (StatusChecker.INSTANCE.getLastKnownStatus().hasMessages()) {
            if (menuItem.isChecked()) {
                menuItem.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.service_icon_red_selected));
            } else {
                menuItem.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.service_icon_red));
            }
        } else {
            if (menuItem.isChecked()) {
                menuItem.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_account_selected));
            } else {
                menuItem.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_account_default));
            }
        }
    }

    /**
     * Only the agent search item is touched: agentSearchEnabled() shows or hides it, and every
     * other item keeps its visibility.
     */
    public void checkFeatureFlags(IFeatureFlagProvider featureFlagProvider) {

        Menu menu = getMenu();
        for (int j=0; j<menu.size(); j++){
            if(menu.getItem(j).getItemId()==R.id.action_agent_search){
                menu.getItem(j).setVisible(featureFlagProvider.agentSearchEnabled());
            }
        }

    }

    /**
     * Stores the provider and subscribes to the tap stream; each call adds another subscription
     * next to any earlier ones.
     */
    @SuppressLint("CheckResult")
    public void setOnChangeListener(@NonNull OnChangeListener onChangeListener, IFeatureFlagProvider featureFlagProvider) {
        this.featureFlagProvider=featureFlagProvider;
        // throttleFirst on the main thread passes the first tap and drops any others in the next
        // 400 ms. For taps at 0, 150 and 450 ms, only the taps at 0 and 450 are delivered.
        bottomNavSubj
                .throttleFirst(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .compose(new DropBreadcrumb.DropBreadcrumbObservable<>())
                .subscribe(menuItem -> {

                    // Selection is applied here rather than by the listener, which returns false.
                    // Icons are redrawn after it so that the new item shows its selected drawable
                    // and the old one its unselected drawable.
                    menuItem.setChecked(true);
                    updateMenuIcons(featureFlagProvider);

                    if (menuItem.getItemId() == R.id.action_search) {
                        onChangeListener.onHomeTabSelected();
                    } else if (menuItem.getItemId() == R.id.action_bewaard) {
                        onChangeListener.onBewaardTabSelected();
                    } else if (menuItem.getItemId() == R.id.action_account) {
                        onChangeListener.onAccountTabSelected();
                    } else if (menuItem.getItemId() == R.id.action_mijn_huis) {
                        onChangeListener.onMijnHuisTabSelected();
                    } else if (menuItem.getItemId() == R.id.action_agent_search) {
                        onChangeListener.onAgentSearchTabSelected();
                    }


                    // Runs for every delivered item after the tab method, including items whose id
                    // matches no branch above.
                    onChangeListener.onMenuItemClicked();

                });

    }

    /**
     * Returns without changes when no item is visible. Items with an id not listed below keep
     * their icon.
     */
    public void updateMenuIcons(IFeatureFlagProvider provider) {
        setItemIconTintList(null);  // show the icons in their own colours instead of tinting them
        Menu menu = getMenu();
        if (!menu.hasVisibleItems()) return;
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            if (menuItem.getItemId() == R.id.action_search) {
                if (menuItem.isChecked()) {
                    menuItem.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_loupe_icon_orange));
                } else {
                    menuItem.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_loupe_icon));
                }
                // Setting the title again from a resource drops the font span, so the span is
                // applied again next.
                menuItem.setTitle(R.string.search_generic);
                applyFontToMenuItem(menuItem, getContext());
            } else if (menuItem.getItemId() == R.id.action_agent_search) {
                if (menuItem.isChecked()) {
                    menuItem.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.icon_forsale_selected));
                } else {
                    menuItem.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.icon_forsale));
                }
            } else if (menuItem.getItemId() == R.id.action_bewaard) {
                if (menuItem.isChecked()) {
                    menuItem.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_heart_icon_orange));
                } else {
                    menuItem.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_heart_icon_grey));
                }
            } else if (menuItem.getItemId() == R.id.action_mijn_huis) {
                if (menuItem.isChecked()) {
                    menuItem.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.house_icon_selected));
                } else {
                    menuItem.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.house_icon));
                }
            } else if (menuItem.getItemId() == R.id.action_account) {
                getServiceNotificationIcon(menuItem);
            }
        }
    }

    /**
     * Span that draws with a given Typeface object instead of looking one up by family name. Both
     * the measure state and the draw state are overridden, so the family passed to super is not
     * what sets the font.
     */
    public static class CustomTypeFaceSpan extends TypefaceSpan {
        private final Typeface newType;

        public CustomTypeFaceSpan(String family, Typeface type) {
            super(family);
            newType = type;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            applyCustomTypeFace(ds, newType);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            applyCustomTypeFace(paint, newType);
        }

        private void applyCustomTypeFace(Paint paint, Typeface tf) {
            Typeface old = paint.getTypeface();
            int oldStyle = old == null ? 0 : old.getStyle();
            // Style bits that the old typeface has but the new one lacks are imitated. With an old
            // bold italic style and a normal new typeface, fake is 3, giving fake bold and a -0.25
            // skew. A bold new typeface would leave only the italic skew.
            int fake = oldStyle & ~tf.getStyle();
            if ((fake & Typeface.BOLD) != 0) {
                paint.setFakeBoldText(true);
            }
            if ((fake & Typeface.ITALIC) != 0) {
                paint.setTextSkewX(-0.25f);
            }
            paint.setTypeface(tf);
        }
    }

}
