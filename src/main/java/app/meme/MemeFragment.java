/*
 * Shows one meme that arrives as JSON under the "meme" argument. onViewCreated binds the required
 * child views, then registers a back callback that removes this fragment. It then parses the meme
 * with the app's Gson, loads its image with Glide and wires the share, view, download and menu
 * controls. The three counter controls get ActionClickListener types 0, 1 and 2, whose
 * CounterTextUpdater writes back into the binding field here, so that field must be set before any
 * click.
 */
package app.meme;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.generator.meme.utility.MainApp;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.Strictness;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import kotlin.jvm.internal.Intrinsics;
import model.MemeRepository;
import viewbinding.MemeItemBinding;

import com.generator.meme.R;
import com.generator.meme.fragment.BackCallbackLifecycleObserver;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;

public final class MemeFragment extends Fragment {
    /**
     * Assigned once every required view is found; CounterTextUpdater reads it when a share, view
     * or download action reports its delta.
     */
    public MemeItemBinding binding;

    public MemeFragment() {
        super(R.layout.fragment_meme);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // missingId follows each lookup so the final exception names the first required view that
        // was missing.
        int missingId = R.id.btn_download;
        MaterialButton downloadButton = ViewBindings.findChildViewById(view, R.id.btn_download);
        if (downloadButton != null) {
            missingId = R.id.btn_view;
            MaterialTextView viewCounter = ViewBindings.findChildViewById(view, R.id.btn_view);
            if (viewCounter != null) {
                missingId = R.id.ivImage;
                ImageFilterView memeImage = ViewBindings.findChildViewById(view, R.id.ivImage);
                if (memeImage != null) {
                    missingId = R.id.menu_image_view;
                    ImageFilterView menuImage = ViewBindings.findChildViewById(view, R.id.menu_image_view);
                    if (menuImage != null) {
                        missingId = R.id.shareTextView;
                        MaterialTextView shareCounter = ViewBindings.findChildViewById(view, R.id.shareTextView);
                        if (shareCounter != null) {
                            missingId = R.id.topLayout;
                            // topLayout must exist in the layout but is not kept in the binding.
                            if (ViewBindings.findChildViewById(view, R.id.topLayout) != null) {
                                binding = new MemeItemBinding(downloadButton, viewCounter, memeImage, menuImage, shareCounter);
                                // The callback registered below with the activity's
                                // OnBackPressedDispatcher wraps a ProviderLambda of type 4, which
                                // removes this fragment from its parent fragment manager.
                                ProviderLambda removeSelf = new ProviderLambda(4, this);
                                BackPressedCallback callback = new BackPressedCallback(1, removeSelf);
                                // Registering against the view lifecycle owner removes the
                                // callback when the view is destroyed, so it does not outlive this
                                // view.
                                requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
                                getViewLifecycleOwner().getLifecycle().addObserver(new BackCallbackLifecycleObserver(callback));
                                Context context = requireContext();
                                BaseBundle arguments = requireArguments();
                                if (arguments == null) {
                                    throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
                                }
                                // A missing key gives null json, which parses to null and later
                                // fails at meme.getImageUrl(), so the argument is required.
                                String json = arguments.getString("meme");
                                // The Gson instance is taken from a lazy value on the application
                                // object.
                                Gson gson = MainApp.Companion.getInstance().getGson().getValue();
                                Class type = MemeRepository.class;
                                TypeToken typeToken = TypeToken.get(MemeRepository.class);
                                // Parses the meme passed as JSON in the arguments
                                Object parsed;
                                if (json == null) {
                                    parsed = null;
                                } else {
                                    StringReader reader = new StringReader(json);
                                    JsonReader jsonReader = new JsonReader(reader);
                                    jsonReader.setStrictness(Strictness.LEGACY_STRICT);
                                    // Only the last call counts while reading: the reader is
                                    // lenient, accepting for example unquoted names and
                                    // single-quoted strings, and the finally block resets it to
                                    // LEGACY_STRICT.
                                    jsonReader.setStrictness(Strictness.LENIENT);
                                    boolean isEmpty = true;
                                    try {
                                        // peek forces the first token, so an EOFException with
                                        // isEmpty still true means the input held no value at all,
                                        // while one after it is false means a truncated document.
                                        jsonReader.peek();
                                        isEmpty = false;
                                        parsed = gson.getAdapter(typeToken).read(jsonReader);
                                    } catch (EOFException e) {
                                        if (!isEmpty) {
                                            throw new JsonSyntaxException(e);
                                        }
                                        // An empty document reads as null
                                        parsed = null;
                                    } catch (IllegalStateException e) {
                                        // The type adapter throws IllegalStateException on
                                        // mismatches such as an object where a string is expected;
                                        // that and other read errors surface as
                                        // JsonSyntaxException.
                                        throw new JsonSyntaxException(e);
                                    } catch (IOException e) {
                                        throw new JsonSyntaxException(e);
                                    } catch (AssertionError e) {
                                        throw new AssertionError("AssertionError (GSON 2.11.0): " + e.getMessage(), e);
                                    } finally {
                                        jsonReader.setStrictness(Strictness.LEGACY_STRICT);
                                    }
                                    try {
                                        // Extra content after a complete value is rejected instead
                                        // of ignored.
                                        if (parsed != null && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                                            throw new JsonSyntaxException("JSON document was not fully consumed.");
                                        }
                                    } catch (MalformedJsonException e) {
                                        throw new JsonSyntaxException(e);
                                    } catch (IOException e) {
                                        // A read failure during this trailing check is reported as
                                        // a JsonIOException rather than as a syntax error.
                                        throw new JsonIOException(e);
                                    }
                                }
                                // Primitive types are cast through their wrapper classes
                                if (type == int.class) {
                                    type = Integer.class;
                                } else if (type == float.class) {
                                    type = Float.class;
                                } else if (type == byte.class) {
                                    type = Byte.class;
                                } else if (type == double.class) {
                                    type = Double.class;
                                } else if (type == long.class) {
                                    type = Long.class;
                                } else if (type == char.class) {
                                    type = Character.class;
                                } else if (type == boolean.class) {
                                    type = Boolean.class;
                                } else if (type == short.class) {
                                    type = Short.class;
                                } else if (type == void.class) {
                                    type = Void.class;
                                }
                                // Class.cast lets null through, so a null parse reaches
                                // meme.getImageUrl() below and throws there.
                                MemeRepository meme = (MemeRepository) type.cast(parsed);
                                MemeItemBinding loadBinding = binding;
                                if (loadBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Glide.with on a view ties the request to the fragment hosting
                                // it, so loading stops when that view goes away.
                                RequestManager requestManager = Glide.with(loadBinding.ivImage);
                                String imageUrl = meme.getImageUrl();
                                RequestBuilder request = requestManager.load(imageUrl);
                                MemeItemBinding targetBinding = binding;
                                if (targetBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                request.into((ImageFilterView) targetBinding.ivImage);
                                MemeItemBinding saveBinding = binding;
                                if (saveBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The numbers 0, 1 and 2 select share, prepare and download in
                                // ActionClickListener and the counter that CounterTextUpdater
                                // rewrites; the share action is attached to the share count text
                                // itself.
                                saveBinding.shareTextView.setOnClickListener(new ActionClickListener(context, this, meme, 0));
                                MemeItemBinding prepareBinding = binding;
                                if (prepareBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                prepareBinding.btnView.setOnClickListener(new ActionClickListener(context, this, meme, 1));
                                MemeItemBinding downloadBinding = binding;
                                if (downloadBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                downloadBinding.btnDownload.setOnClickListener(new ActionClickListener(context, this, meme, 2));
                                MemeItemBinding imageBinding = binding;
                                if (imageBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The menu icon uses a MemeMenuClickListener of type 1 built from
                                // the same context and meme.
                                imageBinding.menuImageView.setOnClickListener(new MemeMenuClickListener(context, meme, 1));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns missingId into a resource name,
        // for example the btn_view entry when only the download button was found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
