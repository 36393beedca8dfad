/*
 * Feeds a list of SliderItem objects into an auto image slider, showing each item's description as
 * white text over an image that Glide loads from the item's URL. Tapping a page sends a Mixpanel
 * event and then routes by the same description string: some values navigate through the
 * NavController found from the view passed in, others start activities or open the Play Store
 * page. The list is replaced by renewItems or changed by addItem and deleteItem, and each of these
 * calls notifyDataSetChanged so the slider redraws.
 */
package com.weldazo.astroveda.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;
import com.weldazo.astroveda.R;
import com.weldazo.astroveda.user.view.RefferEarnActivity;
import com.weldazo.astroveda.user.view.profileModule.WalletViewActivity;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderAdapterVH> {

    /**
     * Starts empty, so getCount returns 0 until items are supplied.
     */
    private List<SliderItem> mSliderItems = new ArrayList<>();
    private Context context;
    private View view;
    Integer size;

    /**
     * The view is used at click time to find the NavController, so it must sit inside a navigation
     * host whose graph holds the home actions; context starts the activities.
     */
    public SliderAdapter(Context context, View view) {
        Log.v("slider_check", "adapter set");
        this.context = context;
        this.view = view;

    }

    /**
     * Keeps the caller's list by reference rather than copying it, so later changes to that list
     * show after the next notify; a null list throws at the first size call.
     */
    public void renewItems(List<SliderItem> sliderItems) {
        Log.v("slider_check", "items renewed");
        Log.v("slider_check", "sliderItems size before" + sliderItems.size());
        Prefs prefs = new Prefs(context);

        Log.v("slider_check", "sliderItems size after" + sliderItems.size());
        this.mSliderItems = sliderItems;
        notifyDataSetChanged();
    }

    /**
     * Redraws without changing data, for callers that changed the list they passed to renewItems.
     */
    public void dataChanged() {
        notifyDataSetChanged();
    }

    /**
     * position must lie in 0 to getCount() minus 1, or List.remove throws
     * IndexOutOfBoundsException.
     */
    public void deleteItem(int position) {
        this.mSliderItems.remove(position);
        notifyDataSetChanged();
    }

    public void addItem(SliderItem sliderItem) {
        this.mSliderItems.add(sliderItem);
        notifyDataSetChanged();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // Inflated with a null parent, so layout parameters on the item layout's root are not
        // applied.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {

        final SliderItem sliderItem = mSliderItems.get(position);
        viewHolder.textViewDescription.setText(sliderItem.getDescription());
        // The size is in scaled pixels, the unit setTextSize uses by default.
        viewHolder.textViewDescription.setTextSize(16);
        viewHolder.textViewDescription.setTextColor(Color.WHITE);
        Glide.with(viewHolder.itemView)
                .load(sliderItem.getImageUrl())
                .fitCenter()
                .into(viewHolder.imageViewBackground);

        // The listener captures the position it was bound with; routing rereads the list at click
        // time, while the event data uses the item captured at bind time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                //send event to mixpanel
                try {
                    // Any failure while building or sending the event is printed and swallowed, so
                    // routing below still runs.
                    JSONObject data = new JSONObject();
                    data.put("Card Position", "" + position);
                    data.put("Card Name", "" + sliderItem.getDescription());
                    new Utility();
                    Utility.mixpanel
                            .track("Scratch Card Banner Clicked", data);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // The description doubles as a routing key, matched exactly and case-sensitively;
                // a value matching no branch only sends the event, and a null description throws
                // here.
                if (mSliderItems.get(position).getDescription().equals("call_screen")) {
                    Navigation.findNavController(view).navigate(R.id.action_home_to_call);
                } else if (mSliderItems.get(position).getDescription().equals("daily_insights")) {
                    Navigation.findNavController(view).navigate(R.id.action_home_to_dailyInsights);
                } else if (mSliderItems.get(position).getDescription().equals("marriage_meter")) {
                    Navigation.findNavController(view).navigate(R.id.action_home_to_marriagePredictor);
                } else if (mSliderItems.get(position).getDescription().equals("chat_screen")) {
                    Navigation.findNavController(view).navigate(R.id.action_home_to_chat);
                } else if (mSliderItems.get(position).getDescription().equals("horoscope")) {
                    Navigation.findNavController(view).navigate(R.id.action_home_to_horoscope);
                } else if (mSliderItems.get(position).getDescription().equals("wallet_screen")) {
                    // Wallet and referral screens are started as separate activities with an
                    // explicit Intent instead of navigation actions.
                    final Intent intent;
                    intent = new Intent(context, WalletViewActivity.class);
                    context.startActivity(intent);
                } else if (mSliderItems.get(position).getDescription().equals("refer_screen")) {
                    final Intent intent;
                    intent = new Intent(context, RefferEarnActivity.class);
                    context.startActivity(intent);
                } else if (mSliderItems.get(position).getDescription().equals("rate_app")) {
                    // The Play Store URL is built from the running app's package name, and
                    // ACTION_VIEW lets whatever handles that link open it.
                    String appPackageName = context.getPackageName(); // package name of the app
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                } else if (mSliderItems.get(position).getDescription().equals("wealth_meter")) {
                    Navigation.findNavController(view).navigate(R.id.action_home_to_wealthMeter);
                }

            }
        });


    }

    @Override
    public int getCount() {
        return mSliderItems.size();
    }

    /**
     * Looks up the page's views once per inflated page so that binding does not repeat
     * findViewById.
     */
    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        View itemView;
        ImageView imageViewBackground;
        ImageView imageGifContainer;
        TextView textViewDescription;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);
            imageGifContainer = itemView.findViewById(R.id.iv_gif_container);
            textViewDescription = itemView.findViewById(R.id.tv_auto_image_slider);
            this.itemView = itemView;
        }
    }

}
