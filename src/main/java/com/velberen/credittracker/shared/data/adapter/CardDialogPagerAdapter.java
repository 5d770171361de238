/*
 * Supplies card pages to a ViewPager from a presenter. The page count comes from the presenter,
 * and each page is built by a CardViewFactory from the presenter's card at that position. The
 * built view is added to the container and also returned as the page's key object, so
 * isViewFromObject compares by identity and destroyItem removes that same view. A static dispatch
 * routes calls to these members by three integer keys.
 */
package com.velberen.credittracker.shared.data.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.velberen.credittracker.shared.mvp.contract.CardContract;
import com.velberen.credittracker.shared.ui.view.CardBaseView;
import com.velberen.credittracker.shared.util.CardViewFactory;

public class CardDialogPagerAdapter extends PagerAdapter {
    private CardContract.CardPresenter presenter;

    /**
     * Static entry point for member access; the three keys select which adapter member runs on args.
     */
    public static Object dispatch(Object[] args, int firstKey, int secondKey, int thirdKey) {
        int notFirst = ~firstKey;
        int notThird = ~thirdKey;
        int notSecond = ~secondKey;
        int none = ~(firstKey | notSecond | thirdKey);
        // The keys are mixed with bitwise complements into one selector; 1, 2 and 3 pick getCount,
        // isViewFromObject and instantiateItem, and any other value runs destroyItem and returns
        // null.
        int selector = firstKey * 714 + secondKey * -712
                + (~(notFirst | secondKey) | ~(notFirst | notThird) | none) * -713
                + none * 1426 + ~(notSecond | notThird) * 713;
        CardDialogPagerAdapter adapter = (CardDialogPagerAdapter) args[0];
        switch (selector) {
            case 1:
                return adapter.getCount();
            case 2:
                return adapter.isViewFromObject((View) args[1], args[2]);
            case 3:
                // The position arrives boxed, so it is read through Number.
                return adapter.instantiateItem((ViewGroup) args[1], ((Number) args[2]).intValue());
            default:
                adapter.destroyItem((ViewGroup) args[1], ((Number) args[2]).intValue(), args[3]);
                return null;
        }
    }

    public CardDialogPagerAdapter(CardContract.CardPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Gets the number of cards.
     *
     * @return the number of cards.
     */
    @Override
    public final int getCount() {
        return this.presenter.getCount();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        CardViewFactory factory = new CardViewFactory(container.getContext());
        // A new factory is made per page because it needs the container's Context; the result is
        // cast to CardBaseView and added below.
        CardBaseView view = (CardBaseView) CardViewFactory.dispatchCall(new Object[]{factory, this.presenter.getCard(position)},
                -815950765, 815950765, System.identityHashCode(factory));
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object item) {
        container.removeView((View) item);
    }

    @Override
    public final boolean isViewFromObject(View view, Object item) {
        return view == item;
    }
}
