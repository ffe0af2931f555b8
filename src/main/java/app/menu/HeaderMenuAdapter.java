/*
 * Shows HeaderMenu entries in a RecyclerView, each row a MenuItemBinding with a title, an icon and
 * a click handler. Callers pass new lists to the AsyncListDiffer from getDiffer. It diffs them
 * with HeaderMenuDiffCallback and updates this adapter, whose getItemCount and onBindViewHolder
 * read its current list. Each row's binding passes through a shared field that onCreateViewHolder
 * sets just before building the holder.
 */
package app.menu;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MenuItemBinding;
import app.files.ViewExtensions;

import com.cynerix.officers.acedemy.noa.mvvm_data.data.HeaderMenu;
import com.noa.css.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HeaderMenuAdapter extends RecyclerView.Adapter<HeaderMenuAdapter.HeaderMenuViewHolder> {

    private Function1<? super HeaderMenu, Unit> itemClicked;
    // Binding of the most recently inflated item view
    private MenuItemBinding binding;
    private final HeaderMenuDiffCallback diffCallback;
    private final AsyncListDiffer<HeaderMenu> differ;

    public HeaderMenuAdapter(Function1<? super HeaderMenu, Unit> itemClicked) {
        this.itemClicked = itemClicked;
        this.diffCallback = new HeaderMenuDiffCallback();
        this.differ = new AsyncListDiffer<>(this, this.diffCallback);
    }

    @NonNull
    @Override
    public HeaderMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        // This must be set before the holder is built, because the holder's constructor calls
        // getRoot on this field.
        binding = MenuItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new HeaderMenuViewHolder();
    }

    public final class HeaderMenuViewHolder extends RecyclerView.ViewHolder {
        // This row's own binding: the adapter's field moves on to each row inflated after it.
        private final MenuItemBinding binding = HeaderMenuAdapter.this.binding;

        public HeaderMenuViewHolder() {
            super(HeaderMenuAdapter.this.binding.getRoot());
        }

        public final void bind(HeaderMenu item) {


            binding.title.setText(item.getTitle());
            // Throws NullPointerException when the item has no icon, before the click handler is
            // attached.
            ViewExtensions.loadImage(binding.ivHeaderMenu, Objects.requireNonNull(item.getIcon()), R.drawable.ic_main_guest_css_gold);

            // The lambda forwards this row's item to itemClicked each time the root view is
            // clicked.
            ViewExtensions.setOnClick(binding.getRoot(), v -> {
                itemClicked.invoke(item);
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderMenuViewHolder holder, int position) {
        holder.bind(differ.getCurrentList().get(position));
        // Tells RecyclerView not to recycle this holder, so it is not reused for another position.
        holder.setIsRecyclable(false);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public final AsyncListDiffer<HeaderMenu> getDiffer() {
        return differ;
    }
}
