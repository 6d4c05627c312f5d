/*
 * Binds navigation entries by loading the icon from a path parsed as a Uri and setting the title.
 * The row background is red-outlined when the entry is selected.
 */
package app.adapter;

import android.net.Uri;
import android.widget.ImageView;

import java.util.List;

import org.redguest.R;
import org.gardetec.bean.Navigation;

public final class NavigationAdapter extends BaseItemAdapter<Navigation> {
    @Override
    public final void bindItem(BaseItemAdapter<Navigation>.ItemViewHolder vh, Navigation navigation) {
        ((ImageView) vh.findView(R.id.icon)).setImageURI(Uri.parse(navigation.iconPath));
        vh.setText(R.id.title, navigation.title);
        // Both branches set a background, so a recycled row never keeps a previous item's
        // selection look.
        if (navigation.isSelect) {
            vh.itemView.setBackgroundResource(R.drawable.rectangle_line_bg_red);
        } else {
            vh.itemView.setBackgroundResource(R.drawable.rectangle_line_bg);
        }
    }

    public NavigationAdapter(List<Navigation> data) {
        super(R.layout.navigation_item, data);
    }
}
