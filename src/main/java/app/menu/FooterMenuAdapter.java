/*
 * Renders FooterMenu entries and relays a tap on any row to the callback supplied at construction.
 * Lists reach the adapter through the AsyncListDiffer from getDiffer(), which diffs each new list
 * in the background and then notifies this adapter. The differ's current list drives both the
 * count and the binding. onCreateViewHolder stores each inflated FooterMenuBinding in the binding
 * field immediately before creating the holder, which reads it back in its constructor.
 */
package app.menu;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FooterMenuBinding;
import app.files.ViewExtensions;

import com.cynerix.officers.acedemy.noa.mvvm_data.data.FooterMenu;
import com.noa.css.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FooterMenuAdapter extends RecyclerView.Adapter<FooterMenuAdapter.FooterMenuViewHolder> {

    /**
     * Every onCreateViewHolder call overwrites this field; between calls it refers to the latest
     * row, not to any particular holder.
     */
    private FooterMenuBinding binding;
    private final FooterMenuDiffCallback diffCallback;

    private Function1<? super FooterMenu, Unit> onItemClick;

    public FooterMenuAdapter(Function1<? super FooterMenu, Unit> itemClicked) {
        this.onItemClick = itemClicked;
        this.diffCallback = new FooterMenuDiffCallback();
        // diffCallback must be assigned first, because the differ is created with it.
        this.differ = new AsyncListDiffer<>(this, diffCallback);
    }

    private final AsyncListDiffer<FooterMenu> differ;

    public final AsyncListDiffer<FooterMenu> getDiffer() {
        return differ;
    }

    @Override
    public void onBindViewHolder(FooterMenuViewHolder holder, int position) {
        FooterMenu item = differ.getCurrentList().get(position);
        holder.bind(item);
        // Recycling is turned off for this holder, so RecyclerView does not hand its view to
        // another position.
        holder.setIsRecyclable(false);
    }

    @Override
    public FooterMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FooterMenuBinding binding = FooterMenuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        this.binding = binding;
        // This relies on the field write above, because the holder has no constructor parameter
        // for its binding.
        return new FooterMenuViewHolder();
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public final class FooterMenuViewHolder extends RecyclerView.ViewHolder {
        // This row's own binding: the adapter's field moves on to each row inflated after it.
        private final FooterMenuBinding binding = FooterMenuAdapter.this.binding;

        public FooterMenuViewHolder() {
            super(FooterMenuAdapter.this.binding.getRoot());
        }

        public final void bind(FooterMenu item) {
            binding.tvTitle.setText(item.getTitle());

            String icon = item.getIcon();
            // Binding stops with a NullPointerException when a FooterMenu has no icon.
            Intrinsics.checkNotNull(icon);
            ViewExtensions.loadImage(binding.ivHeaderMenu, icon, R.drawable.ic_main_guest_css_gold);

            // The listener holds this adapter and the bound FooterMenu, so no position lookup is
            // needed when the row is tapped.
            ViewExtensions.setOnClick(binding.getRoot(), new FooterMenuClickListener(FooterMenuAdapter.this, item));
        }

        public final class FooterMenuClickListener extends Lambda<Unit> implements Function1<View, Unit> {

            private final FooterMenu menu;
            private final FooterMenuAdapter adapter;

            public FooterMenuClickListener(FooterMenuAdapter adapter,FooterMenu menu) {
                super(1);
                this.adapter = adapter;
                this.menu = menu;
            }

            @Override
            public Unit invoke(View it) {
                adapter.onItemClick.invoke(menu);
                return Unit.INSTANCE;
            }

        }
    }

    private static final class FooterMenuDiffCallback extends DiffUtil.ItemCallback<FooterMenu> {
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(FooterMenu oldItem, FooterMenu newItem) {
            // Rows are compared with equals(); when it returns false, the row is rebound with the
            // new FooterMenu.
            return Intrinsics.areEqual(oldItem,newItem);
        }

        @Override
        public boolean areItemsTheSame(FooterMenu oldItem, FooterMenu newItem) {
            // Rows are matched by id, so reordering FooterMenus that keep their ids shows up as
            // moves.
            return Intrinsics.areEqual(oldItem.getId(),newItem.getId());
        }
    }
}
