/*
 * Shows one banner image as a pager page. newInstance puts the Journey into the arguments bundle.
 * onCreateView inflates the layout, binds the image view, reads the Journey back and loads the
 * image from its getDate value with a placeholder. onDestroyView releases the bindings.
 */
package com.syvino.nationalexpress.presentation.booking.banners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syvino.nationalexpress.R;

import app.dto.Journey;
import app.image.ImageLoader;
import base.BaseFragment;

public class BannersPageFragment extends BaseFragment {
  @BindView(R.id.ivBanner)
  ImageView mImageViewNew;
  private Journey banner;
  private Unbinder unbinder;

  /**
   * Passing the Journey through arguments instead of a field lets the framework recreate the page
   * with the same banner. This requires Journey to be Serializable.
   */
  public static BannersPageFragment newInstance(Journey banner) {
    BannersPageFragment pageFragment = new BannersPageFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("extrabanner", banner);
    pageFragment.setArguments(bundle);
    return pageFragment;
  }

  private void loadBannerImage() {
    ImageLoader.load2(getActivity(), banner.getDate(), mImageViewNew, 100, R.drawable.booking_banner_placeholder, true);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View layout = inflater.inflate(R.layout.booking_banners_page_fragment_layout, container, false);
    unbinder = ButterKnife.bind(this, layout);
    // Read after binding and before loadBannerImage, which needs both banner and mImageViewNew to
    // be set.
    banner = (Journey) getArguments().getSerializable("extrabanner");
    loadBannerImage();
    return layout;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The null check and the reset mean a repeated onDestroyView skips unbind, which would
    // otherwise throw on its second call.
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
  }
}
