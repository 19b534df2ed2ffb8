package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.util.CustomFont.CustomFontTextView;
import com.app.foodmandu.util.customView.customFontView.bold.BoldTextView;
import com.app.foodmandu.util.customView.customFontView.medium.MediumTextView;
import com.app.foodmandu.util.customView.customFontView.regular.RegularTextView;

public final class LytMenuCategoryToolsBinding implements ViewBinding {
    public final ImageView arrowImage;
    public final ImageView badgeImage;
    public final View bottomDividerView;
    public final CardView cardView;
    public final ImageView chevronImage;
    public final RelativeLayout contentLayout;
    public final View dividerView;
    public final RelativeLayout footerLayout;
    public final RegularTextView footerText;
    public final ImageView iconImage;
    public final RegularTextView labelText1;
    public final RegularTextView labelText2;
    public final RelativeLayout rootLayout;
    public final ScrollView scrollView;
    public final View separatorView;
    public final MediumTextView subtitleText;
    public final MediumTextView titleText;
    public final SwitchCompat toggleSwitch;
    public final RegularTextView valueText1;
    public final RegularTextView valueText2;

    public LytMenuCategoryToolsBinding(CardView cardView, RelativeLayout relativeLayout, ImageView imageView, View view, View view2, MediumTextView mediumTextView, MediumTextView mediumTextView2, RegularTextView regularTextView, RegularTextView regularTextView2, ImageView imageView2, RegularTextView regularTextView3, RegularTextView regularTextView4, ImageView imageView3, RelativeLayout relativeLayout2, ImageView imageView4, View view3, RelativeLayout relativeLayout3, ScrollView scrollView, SwitchCompat switchCompat, RegularTextView regularTextView5) {
        this.cardView = cardView;
        this.rootLayout = relativeLayout;
        this.iconImage = imageView;
        this.dividerView = view;
        this.separatorView = view2;
        this.titleText = mediumTextView;
        this.subtitleText = mediumTextView2;
        this.labelText1 = regularTextView;
        this.labelText2 = regularTextView2;
        this.arrowImage = imageView2;
        this.valueText1 = regularTextView3;
        this.valueText2 = regularTextView4;
        this.chevronImage = imageView3;
        this.contentLayout = relativeLayout2;
        this.badgeImage = imageView4;
        this.bottomDividerView = view3;
        this.footerLayout = relativeLayout3;
        this.scrollView = scrollView;
        this.toggleSwitch = switchCompat;
        this.footerText = regularTextView5;
    }

    public static LytMenuCategoryToolsBinding bind(View view) {
        int i = 2131427476;
        if (ViewBindings.findChildViewById(view, 2131427476) != null) {
            i = 2131427547;
            CardView cardView = (CardView) ViewBindings.findChildViewById(view, 2131427547);
            if (cardView != null) {
                i = 2131428063;
                if (((MediumTextView) ViewBindings.findChildViewById(view, 2131428063)) != null) {
                    i = 2131428064;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131428064);
                    if (relativeLayout != null) {
                        i = 2131428070;
                        if (((MediumTextView) ViewBindings.findChildViewById(view, 2131428070)) != null) {
                            i = 2131428071;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131428071);
                            if (imageView != null) {
                                i = 2131428072;
                                if (ViewBindings.findChildViewById(view, 2131428072) != null) {
                                    i = 2131428073;
                                    if (ViewBindings.findChildViewById(view, 2131428073) != null) {
                                        i = 2131428074;
                                        if (ViewBindings.findChildViewById(view, 2131428074) != null) {
                                            i = 2131428075;
                                            View dividerView = ViewBindings.findChildViewById(view, 2131428075);
                                            if (dividerView != null) {
                                                i = 2131428076;
                                                View separatorView = ViewBindings.findChildViewById(view, 2131428076);
                                                if (separatorView != null) {
                                                    i = 2131428077;
                                                    if (ViewBindings.findChildViewById(view, 2131428077) != null) {
                                                        i = 2131428093;
                                                        if (((RelativeLayout) ViewBindings.findChildViewById(view, 2131428093)) != null) {
                                                            i = 2131428105;
                                                            MediumTextView mediumTextView = (MediumTextView) ViewBindings.findChildViewById(view, 2131428105);
                                                            if (mediumTextView != null) {
                                                                i = 2131428106;
                                                                MediumTextView mediumTextView2 = (MediumTextView) ViewBindings.findChildViewById(view, 2131428106);
                                                                if (mediumTextView2 != null) {
                                                                    i = 2131428107;
                                                                    RegularTextView regularTextView = (RegularTextView) ViewBindings.findChildViewById(view, 2131428107);
                                                                    if (regularTextView != null) {
                                                                        i = 2131428108;
                                                                        RegularTextView regularTextView2 = (RegularTextView) ViewBindings.findChildViewById(view, 2131428108);
                                                                        if (regularTextView2 != null) {
                                                                            i = 2131428109;
                                                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131428109);
                                                                            if (imageView2 != null) {
                                                                                i = 2131428110;
                                                                                RegularTextView regularTextView3 = (RegularTextView) ViewBindings.findChildViewById(view, 2131428110);
                                                                                if (regularTextView3 != null) {
                                                                                    i = 2131428111;
                                                                                    RegularTextView regularTextView4 = (RegularTextView) ViewBindings.findChildViewById(view, 2131428111);
                                                                                    if (regularTextView4 != null) {
                                                                                        i = 2131428112;
                                                                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, 2131428112);
                                                                                        if (imageView3 != null) {
                                                                                            i = 2131428113;
                                                                                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, 2131428113);
                                                                                            if (relativeLayout2 != null) {
                                                                                                i = 2131428114;
                                                                                                if (((BoldTextView) ViewBindings.findChildViewById(view, 2131428114)) != null) {
                                                                                                    i = 2131428125;
                                                                                                    if (((LinearLayout) ViewBindings.findChildViewById(view, 2131428125)) != null) {
                                                                                                        i = 2131428269;
                                                                                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, 2131428269);
                                                                                                        if (imageView4 != null) {
                                                                                                            i = 2131428623;
                                                                                                            View bottomDividerView = ViewBindings.findChildViewById(view, 2131428623);
                                                                                                            if (bottomDividerView != null) {
                                                                                                                i = 2131428758;
                                                                                                                if (ViewBindings.findChildViewById(view, 2131428758) != null) {
                                                                                                                    i = 2131429024;
                                                                                                                    if (((LinearLayout) ViewBindings.findChildViewById(view, 2131429024)) != null) {
                                                                                                                        i = 2131429025;
                                                                                                                        if (((CustomFontTextView) ViewBindings.findChildViewById(view, 2131429025)) != null) {
                                                                                                                            i = 2131429026;
                                                                                                                            if (((CustomFontTextView) ViewBindings.findChildViewById(view, 2131429026)) != null) {
                                                                                                                                i = 2131429027;
                                                                                                                                if (((LinearLayout) ViewBindings.findChildViewById(view, 2131429027)) != null) {
                                                                                                                                    i = 2131429050;
                                                                                                                                    RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, 2131429050);
                                                                                                                                    if (relativeLayout3 != null) {
                                                                                                                                        ScrollView scrollView = (ScrollView) view;
                                                                                                                                        i = 2131429201;
                                                                                                                                        SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(view, 2131429201);
                                                                                                                                        if (switchCompat != null) {
                                                                                                                                            i = 2131429231;
                                                                                                                                            if (ViewBindings.findChildViewById(view, 2131429231) != null) {
                                                                                                                                                i = 2131429592;
                                                                                                                                                if (((TextView) ViewBindings.findChildViewById(view, 2131429592)) != null) {
                                                                                                                                                    i = 2131429619;
                                                                                                                                                    if (((RegularTextView) ViewBindings.findChildViewById(view, 2131429619)) != null) {
                                                                                                                                                        i = 2131429661;
                                                                                                                                                        RegularTextView regularTextView5 = (RegularTextView) ViewBindings.findChildViewById(view, 2131429661);
                                                                                                                                                        if (regularTextView5 != null) {
                                                                                                                                                            return new LytMenuCategoryToolsBinding(cardView, relativeLayout, imageView, dividerView, separatorView, mediumTextView, mediumTextView2, regularTextView, regularTextView2, imageView2, regularTextView3, regularTextView4, imageView3, relativeLayout2, imageView4, bottomDividerView, relativeLayout3, scrollView, switchCompat, regularTextView5);
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
