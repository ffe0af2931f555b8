/*
 * Lets DiffUtil match Menu items across lists by id and decide through equals whether a matched
 * item needs rebinding.
 */
package app.menu;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.DiffUtil;

import com.cynerix.officers.acedemy.noa.mvvm_data.data.Menu;

import java.util.Objects;

public final class MenuDiffCallback extends DiffUtil.ItemCallback<Menu> {



    @SuppressLint(value = "DiffUtilEquals")
    @Override
    public boolean areContentsTheSame(Menu oldItem, Menu newItem) {
        // DiffUtil only asks this for pairs that areItemsTheSame has already matched.
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areItemsTheSame(Menu oldItem, Menu newItem) {
        return Objects.equals(oldItem.getId(), newItem.getId());
    }
}
