/*
 * Shows MenuChildOptionsActivity.MenuItem rows and treats the first row differently: it has no
 * icon and no click action. Lists are submitted to the AsyncListDiffer from getDiffer(); its
 * background diff updates this adapter, and its current list backs the count and the binding. As
 * in the other menu adapters, onCreateViewHolder places each inflated binding in the adapter field
 * for the holder constructed next. A tap reports the bound item together with the position read at
 * the moment of the tap.
 */
package app.menu;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MenuChildOptionsBinding;
import app.files.ViewExtensions;

import com.cynerix.officers.acedemy.noa.activities.MenuChildOptionsActivity;
import com.noa.css.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lists MenuChildOptionsActivity.MenuItem rows. The click callback receives the item together with
 * the value of getBindingAdapterPosition().
 */
public final class MenuChildOptionsAdapter extends RecyclerView.Adapter<MenuChildOptionsAdapter.MenuChildOptionsViewHolder> {

    private MenuChildOptionsBinding binding;
    private final MenuChildOptionsDiffCallback diffCallback;

    /**
     * The callback is a Function2 that takes the MenuItem first and then its adapter position as
     * an Integer, which is above 0 whenever the callback is called.
     */
    private Function2<? super MenuChildOptionsActivity.MenuItem, ? super Integer, Unit> onItemClick;

    public MenuChildOptionsAdapter(Function2<? super MenuChildOptionsActivity.MenuItem, ? super Integer, Unit> itemClicked) {
        this.onItemClick = itemClicked;
        this.diffCallback = new MenuChildOptionsDiffCallback();
        this.differ = new AsyncListDiffer<>(this, diffCallback);
    }

    private final AsyncListDiffer<MenuChildOptionsActivity.MenuItem> differ;

    public final AsyncListDiffer<MenuChildOptionsActivity.MenuItem> getDiffer() {
        return differ;
    }

    @Override
    public void onBindViewHolder(MenuChildOptionsViewHolder holder, int position) {
        MenuChildOptionsActivity.MenuItem item = differ.getCurrentList().get(position);
        holder.bind(item);
        // Holders are marked non-recyclable after binding, so their views are not reused for other
        // positions.
        holder.setIsRecyclable(false);
    }

    @Override
    public MenuChildOptionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MenuChildOptionsBinding binding = MenuChildOptionsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The new holder reads this field in its constructor, so the field has to be set first.
        this.binding = binding;
        return new MenuChildOptionsViewHolder();
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public final class MenuChildOptionsViewHolder extends RecyclerView.ViewHolder {
        // This row's own binding: the adapter's field moves on to each row inflated after it.
        private final MenuChildOptionsBinding binding = MenuChildOptionsAdapter.this.binding;

        public MenuChildOptionsViewHolder() {
            super(MenuChildOptionsAdapter.this.binding.getRoot());
        }

        public final void bind(final MenuChildOptionsActivity.MenuItem item) {
            binding.tvTitle.setText(item.getTitle());
            // The first row shows no icon and ignores clicks
            if (getBindingAdapterPosition() != 0){
                // The icon is shown explicitly because a row whose icon was hidden at position 0
                // may be rebound here after the list changes.
                ViewExtensions.show(binding.ivIcon);
                // For example, a row at position 2 loads its icon, while the row at position 0
                // keeps its image view hidden whatever its icon value is.
                ViewExtensions.loadImage(binding.ivIcon,item.getIcon(),R.drawable.ic_main_guest_css_gold);
            }else {
                ViewExtensions.hide(binding.ivIcon);
            }

            // Each bind creates one listener, and the position check inside it runs on every tap.
            ViewExtensions.setOnClick(binding.getRoot(), new Function1<View, Unit>() {
                @Override
                public Unit invoke(View it) {
                    // getBindingAdapterPosition() is read again at tap time, not captured at bind. A negative value shows
                    // the icon but the tap is ignored, since this test is > 0 while the icon test
                    // is != 0.
                    if (getBindingAdapterPosition() > 0){
                        // The listener passes the MenuItem captured when this row was bound.
                        onItemClick.invoke(item,getBindingAdapterPosition());
                    }
                    return Unit.INSTANCE;
                }
            });
        }
    }

    private static final class MenuChildOptionsDiffCallback extends DiffUtil.ItemCallback<MenuChildOptionsActivity.MenuItem> {
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(MenuChildOptionsActivity.MenuItem oldItem, MenuChildOptionsActivity.MenuItem newItem) {
            // Contents are compared with equals(), so a MenuItem that keeps its id but differs by
            // equals() is rebound.
            return Intrinsics.areEqual(oldItem,newItem);
        }

        @Override
        public boolean areItemsTheSame(MenuChildOptionsActivity.MenuItem oldItem, MenuChildOptionsActivity.MenuItem newItem) {
            // Rows are matched by id, so a reordered list is dispatched as moves rather than as
            // removals and insertions.
            return Intrinsics.areEqual(oldItem.getId(),newItem.getId());
        }
    }
}
