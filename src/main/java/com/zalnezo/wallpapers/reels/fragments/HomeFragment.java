/*
 * Shows a vertical swipe pager of wallpapers loaded page by page from a JSON endpoint, skipping
 * posts whose name or category contains certain words. onCreateView sets up the pager and asks for
 * page 1. Each response appends its posts to the shared sliderImg list and installs a new
 * NativeAdAdapter over it. Landing on the last item schedules a request for the next page one
 * second later. The Page field is the only paging state: it is advanced in the page callback and
 * stepped back in the error listener.
 */
package com.zalnezo.wallpapers.reels.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zalnezo.wallpapers.reels.Config;
import com.zalnezo.wallpapers.reels.activities.MainActivity;
import com.zalnezo.wallpapers.reels.adapter.NativeAdAdapter;
import com.zalnezo.wallpapers.reels.databinding.FragmentPage2Binding;
import com.zalnezo.wallpapers.reels.helper.CustomVolleyRequest;
import com.zalnezo.wallpapers.reels.helper.MySingleton;
import com.zalnezo.wallpapers.reels.helper.SharedPref;
import com.zalnezo.wallpapers.reels.helper.SliderUtils;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment {

    private JsonObjectRequest request;
    RequestQueue requestQueue;
    List<SliderUtils> sliderImg;
    NativeAdAdapter viewPagerAdapterSL;
    SharedPref sharedPref;

    int position;
    MainActivity mainActivity;

    RequestOptions option;

    private final int lastPosition = -1;

    private static final int RC_SIGN_IN = 100;

    private float x1, x2;
    static final int MIN_DISTANCE = 150;

    float downX;

    /**
     * Number of the last page requested; it starts at 1 for the first load.
     */
    int Page = 1;

    FragmentPage2Binding binding;

    public HomeFragment() {
    }

    private int currentPosition;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The cast requires the host to be MainActivity; any other activity throws
        // ClassCastException here.
        mainActivity = (MainActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPage2Binding.inflate(getLayoutInflater());
        View root = binding.getRoot();

        binding.viewPagerForSlider.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        binding.viewPagerForSlider.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // The check runs one second after selection and compares the captured position
                // with the item count at that time. For example, with 20 items, selecting position
                // 19 requests page 2; if the count grew in the meantime, nothing is requested.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(position == viewPagerAdapterSL.getItemCount()-1){
                            // Page is raised before the request so that the URL names the next
                            // page.
                            Page++;
                            jsonRequest(Page,1);
                        }
                    }
                },1000);
                super.onPageSelected(position);
            }
        });

        CustomVolleyRequest.getInstance(getActivity()).getRequestQueue();
        sliderImg = new ArrayList<>();
        jsonRequest(Page,0);
        option = new RequestOptions().centerCrop();
        return root;
    }

    /**
     * Condition 0 is the first load. Condition 1 is a follow-up page that also moves the pager
     * back to where the user was. The page number is appended to Config.MN_UR as text, so page 2
     * adds "2" to the end of that string.
     */
    public void jsonRequest(int Page, int Condition) {
        request = new JsonObjectRequest(Request.Method.GET, Config.MN_UR + Page, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The last item before this page, where the user stood when it was asked for.
                int last = sliderImg.size() - 1;

                try {
                    JSONArray jsonArray = response.getJSONArray("posts");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        SliderUtils sliderUtils = new SliderUtils();
                        sliderUtils.setSliderImageUrl(jsonObject.getString("image_url"));
                        sliderUtils.setUrl(jsonObject.getString("thumb_url"));
                        sliderUtils.setWallName(jsonObject.getString("image_name"));
                        sliderUtils.setSize(jsonObject.getString("size"));
                        // The downloads count goes into setType.
                        sliderUtils.setType(jsonObject.getInt("downloads"));
                        sliderUtils.setCatId(jsonObject.getInt("category_id"));
                        sliderUtils.setViews(jsonObject.getString("views"));
                        sliderUtils.setCatName(jsonObject.getString("category_name"));
                        sliderUtils.setRes(jsonObject.getString("resolution"));
                        sliderUtils.setMime(jsonObject.getString("mime"));
                        sliderUtils.setImage_id(jsonObject.getString("image_id"));

                        // Lowercased with Locale.ROOT so that matching ignores case the same way
                        // in any locale; for example, "Anime Girl" becomes "anime girl" and is
                        // skipped.
                        String image_name = jsonObject.getString("image_name").toLowerCase(Locale.ROOT);
                        String category_name = jsonObject.getString("category_name").toLowerCase(Locale.ROOT);

                        // A post is kept only if its name contains none of the eight words and its
                        // category contains none of the four phrases. Because filtered posts are
                        // dropped, a page may add fewer items than it returned, or none at all.
                        if(!image_name.contains("anime") && !image_name.contains("people") && !image_name.contains("girl") && !image_name.contains("boy") && !image_name.contains("beauty") && !image_name.contains("animal") && !image_name.contains("bird") && !image_name.contains("silhouette") && !category_name.contains("anime") && !category_name.contains("people") && !category_name.contains("animals & birds") && !category_name.contains("silhouette")){
                            sliderImg.add(sliderUtils);
                        }
                    }
                } catch (JSONException e) {
                    // A malformed post stops the loop, but items already added stay and the
                    // adapter below is still rebuilt.
                    e.printStackTrace();
                }

                if(Condition == 0){
                    // Both branches replace the adapter over the whole grown list instead of
                    // updating the old one. Three pages on each side are kept built off screen.
                    viewPagerAdapterSL = new NativeAdAdapter(sliderImg, getActivity(), binding.viewPagerForSlider);
                    binding.viewPagerForSlider.setAdapter(viewPagerAdapterSL);
                    binding.viewPagerForSlider.setOffscreenPageLimit(3);
                }else if(Condition == 1){
                    viewPagerAdapterSL = new NativeAdAdapter(sliderImg, getActivity(), binding.viewPagerForSlider);
                    binding.viewPagerForSlider.setAdapter(viewPagerAdapterSL);
                    binding.viewPagerForSlider.setOffscreenPageLimit(3);
                    // The new adapter starts at position 0, so the pager goes back to the item the
                    // user stood on, however many items the page added.
                    binding.viewPagerForSlider.setCurrentItem(last, true);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The failed page is asked for again at the next end-of-list trigger.
                HomeFragment.this.Page = Page - 1;
            }
        });
        // Sent through the MySingleton queue, so the response arrives later and items are added to
        // sliderImg only inside the listener.
        MySingleton.getInstance(getContext()).addToRequestQueue(request);
    }
}
