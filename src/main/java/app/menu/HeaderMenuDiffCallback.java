/*
 * Tells DiffUtil how to compare two HeaderMenu lists: rows match by id and are rebound only when
 * equals reports changed content.
 */
package app.menu;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.DiffUtil;

import com.cynerix.officers.acedemy.noa.mvvm_data.data.HeaderMenu;

import java.util.Objects;

public final class HeaderMenuDiffCallback extends DiffUtil.ItemCallback<HeaderMenu> {



    @SuppressLint(value = "DiffUtilEquals")
    @Override
    public boolean areContentsTheSame(HeaderMenu oldItem, HeaderMenu newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areItemsTheSame(HeaderMenu oldItem, HeaderMenu newItem) {
        // Objects.equals treats two null ids as the same item.
        return Objects.equals(oldItem.getId(), newItem.getId());
    }
}
