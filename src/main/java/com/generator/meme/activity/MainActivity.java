/*
 * Builds the main screen by inflating the main layout and a scrollable side menu and checking
 * every required child view. It then moves the activity's content into a SheetLayout that also
 * hosts the menu. Every menu entry routes taps through one shared AdapterCallback with a fixed
 * index. A ViewPager2 with swiping turned off shows the pages, and a bottom navigation bar sits
 * alongside it. onCreate assigns drawerLayout and binding, and a second AdapterCallback handles
 * the back button through the activity's back dispatcher.
 */
package com.generator.meme.activity;

import app.meme.BackPressedCallback;
import app.ui.sheet.SheetLayout;

import bindings.ActivityBinding;

import callbacks.AdapterCallback;

import drawer.MenuGravity;

import listener.BottomNavListener;

import screen.MainPagerAdapter;
import screen.PageChangeListener;
import screen.TabClickListener;

import transform.RootTransformation;
import transform.Transformation;
import transform.TransformationSpec;

import ui.menu.MenuHostView;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.generator.meme.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MainActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public SheetLayout drawerLayout;
    public ActivityBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View mainView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // mainMissingId always holds the id about to be looked up, so a null lookup leaves the
        // right name for the final throw. For example, if the bar is found but the pager is not,
        // the message names view_pager.
        int mainMissingId = R.id.bottom_navigation;
        BottomNavigationView bottomBar = ViewBindings.findChildViewById(mainView, R.id.bottom_navigation);
        if (bottomBar != null) {
            mainMissingId = R.id.view_pager;
            ViewPager2 pager = ViewBindings.findChildViewById(mainView, R.id.view_pager);
            if (pager != null) {
                // The cast assumes the root of activity_main is a ConstraintLayout; any other root
                // type fails here with a ClassCastException.
                ConstraintLayout mainLayout = (ConstraintLayout) mainView;
                this.binding = new ActivityBinding(mainLayout, bottomBar, pager, 14);
                // setContentView places the layout inside android.R.id.content, and it is taken
                // back out below so it can be wrapped.
                setContentView(mainLayout);
                // Inflated with a null parent, so the layout_ attributes on the menu's root are
                // ignored until the SheetLayout adds it.
                ScrollView menuRoot = (ScrollView) getLayoutInflater().inflate(R.layout.menu_root, null, false);
                // This uses the same pattern as the main layout: missingId names the menu child
                // being checked, in the order preview, title, quick, template, voice, text,
                // character, coin and power.
                int missingId = R.id.item_preview;
                MaterialTextView previewItem = ViewBindings.findChildViewById(menuRoot, R.id.item_preview);
                if (previewItem != null) {
                    // Required by the layout but not otherwise used
                    missingId = R.id.menu_title;
                    if (ViewBindings.findChildViewById(menuRoot, R.id.menu_title) != null) {
                        missingId = R.id.item_quick;
                        MaterialTextView quickItem = ViewBindings.findChildViewById(menuRoot, R.id.item_quick);
                        if (quickItem != null) {
                            missingId = R.id.item_template;
                            MaterialTextView templateItem = ViewBindings.findChildViewById(menuRoot, R.id.item_template);
                            if (templateItem != null) {
                                missingId = R.id.item_voice;
                                MaterialTextView voiceItem = ViewBindings.findChildViewById(menuRoot, R.id.item_voice);
                                if (voiceItem != null) {
                                    missingId = R.id.item_text;
                                    MaterialTextView textItem = ViewBindings.findChildViewById(menuRoot, R.id.item_text);
                                    if (textItem != null) {
                                        missingId = R.id.item_character;
                                        MaterialTextView characterItem = ViewBindings.findChildViewById(menuRoot, R.id.item_character);
                                        if (characterItem != null) {
                                            missingId = R.id.item_coin;
                                            MaterialTextView coinItem = ViewBindings.findChildViewById(menuRoot, R.id.item_coin);
                                            if (coinItem != null) {
                                                missingId = R.id.item_power;
                                                MaterialTextView powerItem = ViewBindings.findChildViewById(menuRoot, R.id.item_power);
                                                if (powerItem != null) {
                                                    final ScrollView menuView = menuRoot;
                                                    final AdapterCallback drawerItemClick = new AdapterCallback(0, this);
                                                    final List<TransformationSpec> rootTransformations = new ArrayList<>();
                                                    final List<Object> slideListeners = new ArrayList<>();
                                                    final List<Object> stateListeners = new ArrayList<>();
                                                    // Because this entry is added before the emptiness
                                                    // check below, the branch taken wraps this one (1,
                                                    // 1.0f) transformation.
                                                    Transformation rootTransformation = new Transformation(1, 1.0f);
                                                    rootTransformations.add(rootTransformation);
                                                    final MenuGravity finalMenuGravity = MenuGravity.RIGHT;
                                                    // Converts 260 dp to pixels. At density 2.0 this
                                                    // gives 520; at density 2.625 it gives 682.5, which
                                                    // rounds to 683.
                                                    int maxDragDistance = Math.round(260 * getResources().getDisplayMetrics().density);

                                                    // Release content view from parent
                                                    ViewGroup androidContent = findViewById(android.R.id.content);
                                                    // Exactly one child is expected, the layout set by
                                                    // setContentView above; any other count throws
                                                    // instead of guessing which view to wrap.
                                                    if (androidContent.getChildCount() != 1) {
                                                        throw new IllegalStateException("Bad content view");
                                                    }
                                                    View rootView = androidContent.getChildAt(0);
                                                    // The root must be detached first, because a view
                                                    // that already has a parent cannot be added to
                                                    // another ViewGroup; addView would throw
                                                    // IllegalStateException.
                                                    androidContent.removeAllViews();

                                                    // Construct the overall root view
                                                    SheetLayout menuLayout = new SheetLayout(this);
                                                    // A fixed id lets the framework find this view, and
                                                    // views need an id for their state to be saved and
                                                    // restored.
                                                    menuLayout.setId(R.id.menu_drawer);

                                                    // Apply root transformation
                                                    RootTransformation finalRootTransformation;
                                                    if (rootTransformations.isEmpty()) {
                                                        // This branch runs only when no transformation was
                                                        // collected. It uses two entries: (1, 0.65) and (0,
                                                        // 8 dp in pixels), which is 16 at density 2.0.
                                                        List<TransformationSpec> transformationList = Arrays.asList(
                                                                new Transformation(1, 0.65f),
                                                                new Transformation(0, (float) Math.round(8 * getResources().getDisplayMetrics().density)));
                                                        finalRootTransformation = new RootTransformation(transformationList);
                                                    } else {
                                                        finalRootTransformation = new RootTransformation(rootTransformations);}
                                                    menuLayout.setRootTransformation(finalRootTransformation);
                                                    menuLayout.setMaxDragDistance(maxDragDistance);
                                                    menuLayout.setGravity(finalMenuGravity);
                                                    menuLayout.setRootView(rootView);
                                                    // Passing true keeps the content view reachable by
                                                    // taps while the menu is open.
                                                    menuLayout.setContentClickableWhenMenuOpened(true);

                                                    // Register the collected entries
                                                    for (Object item : slideListeners) {
                                                        // Every collected entry must be null. A non-null
                                                        // entry throws ClassCastException, and each null
                                                        // entry adds a null slot to the layout's matching
                                                        // list.
                                                        if (item != null) {
                                                            throw new ClassCastException();
                                                        }
                                                        menuLayout.slideListeners.add(null);
                                                    }

                                                    for (Object item : stateListeners) {
                                                        if (item != null) {
                                                            throw new ClassCastException();
                                                        }
                                                        menuLayout.stateListeners.add(null);
                                                    }

                                                    if (menuView == null) {
                                                        throw new IllegalStateException("No menu view");
                                                    }

                                                    // The host view is told which SheetLayout it belongs
                                                    // to before it is added as that layout's child.
                                                    MenuHostView menuHostView = new MenuHostView(this);
                                                    menuHostView.setMenuHost(menuLayout);

                                                    // Build view hierarchy
                                                    menuLayout.addView(menuView);
                                                    menuLayout.addView(menuHostView);
                                                    menuLayout.addView(rootView);
                                                    // From here on, android.R.id.content holds the
                                                    // SheetLayout in place of the original layout.
                                                    androidContent.addView(menuLayout);

                                                    // The menu is unlocked only after the whole
                                                    // hierarchy is attached, and drawerLayout is
                                                    // assigned a fully configured layout.
                                                    menuLayout.setMenuLocked(false);
                                                    drawerLayout = menuLayout;

                                                    // All menu entries share drawerItemClick and differ
                                                    // only by index: 0 to 5, then 7 and 8. The title
                                                    // view gets no listener.
                                                    previewItem.setOnClickListener(new TabClickListener(drawerItemClick, 0));
                                                    quickItem.setOnClickListener(new TabClickListener(drawerItemClick, 1));
                                                    characterItem.setOnClickListener(new TabClickListener(drawerItemClick, 2));
                                                    coinItem.setOnClickListener(new TabClickListener(drawerItemClick, 3));
                                                    powerItem.setOnClickListener(new TabClickListener(drawerItemClick, 4));
                                                    templateItem.setOnClickListener(new TabClickListener(drawerItemClick, 5));
                                                    voiceItem.setOnClickListener(new TabClickListener(drawerItemClick, 7));
                                                    textItem.setOnClickListener(new TabClickListener(drawerItemClick, 8));

                                                    ((ViewPager2) this.binding.content).setUserInputEnabled(false);

                                                    ((ViewPager2) this.binding.content).setOffscreenPageLimit(1);

                                                    ((ViewPager2) this.binding.content).setAdapter(new MainPagerAdapter(this));
                                                    ((ViewPager2) this.binding.content).registerOnPageChangeCallback(new PageChangeListener(0, this));

                                                    ((BottomNavigationView) this.binding.bar).setItemIconTintList(null);

                                                    ((BottomNavigationView) this.binding.bar).setOnItemSelectedListener(new BottomNavListener(this));

                                                    // The callback is added without a LifecycleOwner, so
                                                    // it stays registered with the dispatcher and does
                                                    // not follow the activity's started state.
                                                    OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
                                                    AdapterCallback backAction = new AdapterCallback(1, this);
                                                    dispatcher.addCallback(new BackPressedCallback(true, backAction));
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a menu_root child is missing. getResourceName turns the
                // numeric id into its full resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(menuRoot.getResources().getResourceName(missingId)));
            }
        }
        // Reached when bottom_navigation or view_pager is missing from activity_main.
        throw new NullPointerException("Missing required view with ID: ".concat(mainView.getResources().getResourceName(mainMissingId)));
    }
}
