/*
 * Lists FileManager.DocumentItem entries in the child menu row layout and sends the tapped item to
 * the constructor's callback. Lists submitted through getDiffer() are diffed in the background,
 * and the resulting changes are dispatched here. getItemCount and onBindViewHolder both read the
 * differ's current list. The adapter's binding field carries each inflated ChildMenuBinding into
 * the holder created right after it. Rows are identified by name rather than by an id.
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
import app.files.FileManager;
import app.files.ViewExtensions;

import com.noa.css.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FolderMenuAdapter extends RecyclerView.Adapter<FolderMenuAdapter.FolderMenuViewHolder> {

    private ChildMenuBinding binding;
    private final FolderMenuDiffCallback diffCallback;

    private Function1<? super FileManager.DocumentItem, Unit> onItemClick;

    public FolderMenuAdapter(Function1<? super FileManager.DocumentItem, Unit> itemClicked) {
        this.onItemClick = itemClicked;
        this.diffCallback = new FolderMenuDiffCallback();
        this.differ = new AsyncListDiffer<>(this, diffCallback);
    }

    private final AsyncListDiffer<FileManager.DocumentItem> differ;

    public final AsyncListDiffer<FileManager.DocumentItem> getDiffer() {
        return differ;
    }

    @Override
    public void onBindViewHolder(FolderMenuViewHolder holder, int position) {
        FileManager.DocumentItem item = differ.getCurrentList().get(position);
        holder.bind(item);
        // Each bound holder is flagged non-recyclable, so its view is not reused for another
        // position.
        holder.setIsRecyclable(false);
    }

    @Override
    public FolderMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToParent false because RecyclerView adds the row view to
        // the parent itself.
        ChildMenuBinding binding = ChildMenuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        this.binding = binding;
        return new FolderMenuViewHolder();
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public final class FolderMenuViewHolder extends RecyclerView.ViewHolder {
        // This row's own binding: the adapter's field moves on to each row inflated after it.
        private final ChildMenuBinding binding = FolderMenuAdapter.this.binding;

        public FolderMenuViewHolder() {
            super(FolderMenuAdapter.this.binding.getRoot());
        }

        public final void bind(FileManager.DocumentItem item) {
            binding.tvTitle.setText(item.getName());

            // The item's path goes to loadImage without a null check, with ic_drawer_folder_gray
            // as the drawable argument.
            ViewExtensions.loadImage(binding.ivIcon, item.getPath(), R.drawable.ic_drawer_folder_gray);

            // A new listener per bind captures this DocumentItem, so the callback gets the item
            // shown when the row was last bound.
            ViewExtensions.setOnClick(binding.getRoot(), new FolderMenuClickListener(FolderMenuAdapter.this, item));
        }

        public final class FolderMenuClickListener extends Lambda<Unit> implements Function1<View, Unit> {

            private final FileManager.DocumentItem item;
            private final FolderMenuAdapter adapter;

            public FolderMenuClickListener(FolderMenuAdapter adapter,FileManager.DocumentItem item) {
                super(1);
                this.adapter = adapter;
                this.item = item;
            }

            @Override
            public Unit invoke(View it) {
                // The View argument is unused; the adapter's onItemClick receives the captured
                // DocumentItem.
                adapter.onItemClick.invoke(item);
                return Unit.INSTANCE;
            }

        }
    }

    private static final class FolderMenuDiffCallback extends DiffUtil.ItemCallback<FileManager.DocumentItem> {
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(FileManager.DocumentItem oldItem, FileManager.DocumentItem newItem) {
            return Intrinsics.areEqual(oldItem,newItem);
        }

        @Override
        public boolean areItemsTheSame(FileManager.DocumentItem oldItem, FileManager.DocumentItem newItem) {
            // Two documents with the same name count as the same row, so a rename is diffed as a
            // removal plus an insertion, while any other difference under the same name is left to
            // areContentsTheSame.
            return Intrinsics.areEqual(oldItem.getName(),newItem.getName());
        }
    }
}
