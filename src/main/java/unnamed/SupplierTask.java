/*
 * Produces a value on demand, with the mode field choosing one of four actions: navigating a
 * screen host to a fixed route, finding the highest score in an item list, wrapping a held string
 * in a TextValue, or delegating to Fj.q. The target field holds the object that mode's action
 * casts, so mode and target type must agree or invoke throws ClassCastException.
 */
package unnamed;

import com.inmobi.media.Fj;

import java.util.ArrayList;

import kotlin.Unit;

import org.garvoto.mapmkpe.MainActivity;

public final class SupplierTask implements Supplier {
    public final int mode;
    public final Object target;

    /**
     * The activity argument is ignored; this constructor always fixes mode 0, so invoke navigates
     * the given host.
     */
    public SupplierTask(ScreenHost screenHost, MainActivity mainActivity) {
        this.mode = 0;
        this.target = screenHost;
    }

    public SupplierTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Object result = null;
        Object target = this.target;
        switch (mode) {
            case 0:
                ScreenHost screenHost = (ScreenHost)target;
                // Calling getClass() here throws NullPointerException at once if the target is
                // null.
                screenHost.getClass();
                screenHost.navigate(
                        "aowwycaowwycaowwyc_AppsScreen", new RouteOptionsBuilder(0));
                return Unit.INSTANCE;

            case 1:
                // Highest score among the items, or 0 when there are none
                ItemList itemList = (ItemList)target;
                ArrayList currentItems = itemList.items;
                Object highestScoredItem = null;
                if (!currentItems.isEmpty()) {
                    int lastIndex = currentItems.size() - 1;
                    highestScoredItem = currentItems.get(0);
                    float highestScore = ((ScoredItem) highestScoredItem).model.score.floatValue();
                    int index = 1;
                    // Skips the loop for a single-item list, where lastIndex is 0 and the first
                    // item is already the answer.
                    if (1 <= lastIndex) {
                        while (true) {
                            final Object nextItem = currentItems.get(index);
                            final float nextScore = ((ScoredItem) nextItem).model.score.floatValue();
                            // Only a strictly higher score replaces the current best, so ties keep
                            // the earlier item: scores 2, 5, 5 pick index 1.
                            if (Float.compare(highestScore, nextScore) < 0) {
                                highestScoredItem = nextItem;
                                highestScore = nextScore;
                            }
                            if (index == lastIndex) {
                                break;
                            }
                            index++;
                        }
                    }
                }
                ScoredItem highestItem = (ScoredItem) highestScoredItem;
                return highestItem == null ? 0.0f : highestItem.model.score.floatValue();

            case 2:
                final ViewModelHolder holder = (ViewModelHolder)target;
                String value = (String) holder.valueState.getValue();
                // Returns null rather than a TextValue when the held value is null.
                return value != null ? new TextValue(value, 0) : result;

            default:
                return Fj.q((Fj)target);
        }
    }
}
