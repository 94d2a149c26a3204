package com.weltatra.ztdh.app.fragment;

import androidx.fragment.app.Fragment;

import com.library.net.bean.ShareBack;

/** The rank tab. */
public class RankContentFragment extends Fragment {
    public ShareBack shareData = new ShareBack();
}
