package listener;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/** A tap on a list row (BRVAH's item click). */
public interface ItemClickCallback extends OnItemClickListener {
}
