/*
 * Displays ChildMenuResponseModel.Menu rows and forwards taps to the callback passed to the
 * constructor. New lists go to the AsyncListDiffer from getDiffer(), which diffs them off the main
 * thread and dispatches the changes here. The item count and each bind both read the differ's
 * current list. onCreateViewHolder hands each inflated ChildMenuBinding to the new holder through
 * the adapter's binding field, so that field must be set before the holder is built.
 */
package app.menu;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChildMenuBinding;
import app.files.ViewExtensions;

import com.cynerix.officers.acedemy.noa.mvvm_data.data.ChildMenuResponseModel;
import com.noa.css.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChildMenuAdapter extends RecyclerView.Adapter<ChildMenuAdapter.ChildMenuViewHolder> {

    private ChildMenuBinding binding;
    private final ChildMenuDiffCallback diffCallback;

    private Function1<? super ChildMenuResponseModel.Menu, Unit> onItemClick;

    public ChildMenuAdapter(Function1<? super ChildMenuResponseModel.Menu, Unit> itemClicked) {
        this.onItemClick = itemClicked;
        this.diffCallback = new ChildMenuDiffCallback();
        // The differ is built in the constructor because it needs diffCallback, which is assigned
        // on the line above.
        this.differ = new AsyncListDiffer<>(this, diffCallback);
    }

    private final AsyncListDiffer<ChildMenuResponseModel.Menu> differ;

    public final AsyncListDiffer<ChildMenuResponseModel.Menu> getDiffer() {
        return differ;
    }

    @Override
    public void onBindViewHolder(ChildMenuViewHolder holder, int position) {
        // This is the same list getItemCount sizes, so the positions RecyclerView passes in index
        // it directly.
        ChildMenuResponseModel.Menu item = differ.getCurrentList().get(position);
        holder.bind(item);
        // The holder is marked not recyclable, so RecyclerView does not put this row's view back
        // in its pool for reuse.
        holder.setIsRecyclable(false);
    }

    @Override
    public ChildMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChildMenuBinding binding = ChildMenuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // This must come before the holder is constructed, because its super call and its binding
        // field both read this field.
        this.binding = binding;
        return new ChildMenuViewHolder();
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public final class ChildMenuViewHolder extends RecyclerView.ViewHolder {
        // This row's own binding: the adapter's field moves on to each row inflated after it.
        private final ChildMenuBinding binding = ChildMenuAdapter.this.binding;

        public ChildMenuViewHolder() {
            super(ChildMenuAdapter.this.binding.getRoot());
        }

        public final void bind(ChildMenuResponseModel.Menu item) {
            binding.tvTitle.setText(item.getTitle());

            String icon = item.getIcon();
            // A Menu with a null icon throws a NullPointerException here, before any image load
            // starts.
            Intrinsics.checkNotNull(icon);
            ViewExtensions.loadImage(binding.ivIcon, icon, R.drawable.ic_main_guest_css_gold);

            // Each bind makes a new listener holding the item just bound, so a tap reports the
            // Menu this row currently shows.
            ViewExtensions.setOnClick(binding.getRoot(), new ChildMenuClickListener(ChildMenuAdapter.this, item));
        }

        public final class ChildMenuClickListener extends Lambda<Unit> implements Function1<View, Unit> {

            private final ChildMenuResponseModel.Menu menu;
            private final ChildMenuAdapter adapter;

            public ChildMenuClickListener(ChildMenuAdapter adapter,ChildMenuResponseModel.Menu menu) {
                super(1);
                this.adapter = adapter;
                this.menu = menu;
            }

            @Override
            public Unit invoke(View it) {
                // The clicked View is ignored; only the Menu captured at bind time is passed on.
                adapter.onItemClick.invoke(menu);
                return Unit.INSTANCE;
            }

        }
    }

    private static final class ChildMenuDiffCallback extends DiffUtil.ItemCallback<ChildMenuResponseModel.Menu> {
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(ChildMenuResponseModel.Menu oldItem, ChildMenuResponseModel.Menu newItem) {
            return Intrinsics.areEqual(oldItem,newItem);
        }

        @Override
        public boolean areItemsTheSame(ChildMenuResponseModel.Menu oldItem, ChildMenuResponseModel.Menu newItem) {
            // Identity is the id alone, so a Menu that keeps its id but changes other fields is
            // diffed as an update, not as a removal and insertion; equals() then decides whether
            // the row is rebound.
            return Intrinsics.areEqual(oldItem.getId(),newItem.getId());
        }
    }
}
