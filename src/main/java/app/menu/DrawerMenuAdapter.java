/*
 * Fills a drawer list with DrawerMenu rows and passes each tapped row's DrawerMenu to the
 * constructor's callback. Callers submit lists through getDiffer(); the AsyncListDiffer computes
 * the changes in the background and notifies this adapter. Its current list supplies both the
 * count and the items to bind. Each new holder picks up its DrawerMenuBinding from the adapter's
 * binding field, which onCreateViewHolder writes just before creating the holder.
 */
package app.menu;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DrawerMenuBinding;
import app.files.ViewExtensions;

import com.cynerix.officers.acedemy.noa.mvvm_data.data.DrawerMenu;
import com.noa.css.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DrawerMenuAdapter extends RecyclerView.Adapter<DrawerMenuAdapter.DrawerMenuViewHolder> {

    /**
     * The field only passes a binding from onCreateViewHolder to the holder being created; after
     * that it points at the most recently inflated row.
     */
    private DrawerMenuBinding binding;
    private final DrawerMenuDiffCallback diffCallback;

    private Function1<? super DrawerMenu, Unit> onItemClick;

    public DrawerMenuAdapter(Function1<? super DrawerMenu, Unit> itemClicked) {
        this.onItemClick = itemClicked;
        this.diffCallback = new DrawerMenuDiffCallback();
        // Passing this adapter makes the differ send its insert, remove, move and change
        // notifications straight to it.
        this.differ = new AsyncListDiffer<>(this, diffCallback);
    }

    private final AsyncListDiffer<DrawerMenu> differ;

    public final AsyncListDiffer<DrawerMenu> getDiffer() {
        return differ;
    }

    @Override
    public void onBindViewHolder(DrawerMenuViewHolder holder, int position) {
        DrawerMenu item = differ.getCurrentList().get(position);
        holder.bind(item);
        // This keeps RecyclerView from recycling this holder's view after it scrolls away.
        holder.setIsRecyclable(false);
    }

    @Override
    public DrawerMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DrawerMenuBinding binding = DrawerMenuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        this.binding = binding;
        return new DrawerMenuViewHolder();
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public final class DrawerMenuViewHolder extends RecyclerView.ViewHolder {
        // This row's own binding: the adapter's field moves on to each row inflated after it.
        private final DrawerMenuBinding binding = DrawerMenuAdapter.this.binding;

        public DrawerMenuViewHolder() {
            // The constructor reads the field set in onCreateViewHolder; building a holder
            // anywhere else would attach whatever row was inflated last.
            super(DrawerMenuAdapter.this.binding.getRoot());
        }

        public final void bind(DrawerMenu item) {
            binding.tvTitle.setText(item.getTitle());

            String icon = item.getIcon();
            // checkNotNull throws a NullPointerException for a DrawerMenu without an icon.
            Intrinsics.checkNotNull(icon);
            ViewExtensions.loadImage(binding.ivDrawerItemIcon, icon, R.drawable.ic_main_guest_css_gold);

            ViewExtensions.setOnClick(binding.getRoot(), new DrawerMenuClickListener(DrawerMenuAdapter.this, item));
        }

        public final class DrawerMenuClickListener extends Lambda<Unit> implements Function1<View, Unit> {

            private final DrawerMenu menu;
            private final DrawerMenuAdapter adapter;

            public DrawerMenuClickListener(DrawerMenuAdapter adapter,DrawerMenu menu) {
                super(1);
                this.adapter = adapter;
                this.menu = menu;
            }

            @Override
            public Unit invoke(View it) {
                // The callback is reached through the adapter reference passed in at bind time,
                // and it receives the captured DrawerMenu.
                adapter.onItemClick.invoke(menu);
                return Unit.INSTANCE;
            }

        }
    }

    private static final class DrawerMenuDiffCallback extends DiffUtil.ItemCallback<DrawerMenu> {
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(DrawerMenu oldItem, DrawerMenu newItem) {
            // Rows are compared with equals(), so a DrawerMenu that keeps its id but differs by
            // equals() causes that row to be rebound.
            return Intrinsics.areEqual(oldItem,newItem);
        }

        @Override
        public boolean areItemsTheSame(DrawerMenu oldItem, DrawerMenu newItem) {
            return Intrinsics.areEqual(oldItem.getId(),newItem.getId());
        }
    }
}
