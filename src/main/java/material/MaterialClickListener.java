package material;

import material.adapter.ItemClickListener;

/**
 * Taps on the home page's material cards: onItemClick(view, adapterPosition).
 */
public interface MaterialClickListener extends ItemClickListener {
}
