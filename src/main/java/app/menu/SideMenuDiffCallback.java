/*
 * Compares SideMenu items for DiffUtil: the id decides whether two entries are the same row, and
 * equals decides whether its shown content changed.
 */
package app.menu;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.DiffUtil;

import com.cynerix.officers.acedemy.noa.mvvm_data.data.SideMenu;

import java.util.Objects;

public final class SideMenuDiffCallback extends DiffUtil.ItemCallback<SideMenu> {



    @SuppressLint(value = "DiffUtilEquals")
    @Override
    public boolean areContentsTheSame(SideMenu oldItem, SideMenu newItem) {
        // Example: equal ids with equals returning false count as one changed row, not a removal
        // plus an insertion.
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areItemsTheSame(SideMenu oldItem, SideMenu newItem) {
        return Objects.equals(oldItem.getId(), newItem.getId());
    }
}
