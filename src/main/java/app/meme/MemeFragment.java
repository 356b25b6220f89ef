package app.meme;

import H2.W_2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import app.model.Meme;

import com.generator.meme.R;
import com.generator.meme.fragment.ViewGeneratedMemeFragment$onViewCreated$1;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;

/**
 * Shows one meme passed as JSON in the "meme" argument and wires its save, prepare, download and
 * image actions.
 */
public final class MemeFragment extends androidx.fragment.app.v_2 {
    public W_2 binding;

    public MemeFragment() {
        super(R.layout.fragment_meme);
    }

    @Override
    public final void C(View view) {
        // id follows each lookup so the final exception names the first required view that was
        // missing.
        int id = 2131296365;
        MaterialButton button = (MaterialButton) com.bumptech.glide.c_2.l(view, 2131296365);
        if (button != null) {
            id = 2131296506;
            MaterialTextView firstCounter = (MaterialTextView) com.bumptech.glide.c_2.l(view, 2131296506);
            if (firstCounter != null) {
                id = 2131296507;
                ImageFilterView firstImage = (ImageFilterView) com.bumptech.glide.c_2.l(view, 2131296507);
                if (firstImage != null) {
                    id = 2131296508;
                    ImageFilterView secondImage = (ImageFilterView) com.bumptech.glide.c_2.l(view, 2131296508);
                    if (secondImage != null) {
                        id = 2131296510;
                        MaterialTextView secondCounter = (MaterialTextView) com.bumptech.glide.c_2.l(view, 2131296510);
                        if (secondCounter != null) {
                            id = 2131296524;
                            if ((LinearLayout) com.bumptech.glide.c_2.l(view, 2131296524) != null) {
                                LinearLayout root = (LinearLayout) view;
                                // The binding is set before any listener or image load below reads
                                // it.
                                binding = new W_2(button, firstCounter, firstImage, secondImage, secondCounter);
                                ProviderLambda removeSelf = new ProviderLambda(4, this);
                                BackPressedCallback callback = new BackPressedCallback(1, removeSelf);
                                // Registered with the view lifecycle owner, so the back callback
                                // is dropped with the view; pressing back removes this fragment.
                                F().j().a(l(), callback);
                                l().e().a(new ViewGeneratedMemeFragment$onViewCreated$1(callback));
                                Context context = G();
                                BaseBundle arguments = this.g;
                                if (arguments == null) {
                                    // The fragment cannot run without its arguments, so their
                                    // absence fails at once.
                                    throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
                                }
                                String json = arguments.getString("meme");
                                K1.m_2 gson = (K1.m_2) a.a_2.j().b.getValue();
                                Class type = Meme.class;
                                R1.a_2 typeToken = new R1.a_2<>(Meme.class);
                                // Parses the meme passed as JSON in the arguments
                                Object parsed;
                                if (json == null) {
                                    parsed = null;
                                } else {
                                    StringReader reader = new StringReader(json);
                                    S1.a_2 jsonReader = new S1.a_2(reader);
                                    // The reader is put in lenient mode for this parse, and the
                                    // finally block restores the strict setting before the
                                    // trailing-data check.
                                    jsonReader.p = 2;
                                    jsonReader.p = 1;
                                    boolean isEmpty = true;
                                    try {
                                        // Peeking first separates an empty document, which gives
                                        // null, from one cut off partway, which is an error.
                                        jsonReader.I();
                                        isEmpty = false;
                                        parsed = gson.b(typeToken).a(jsonReader);
                                    } catch (EOFException e) {
                                        if (!isEmpty) {
                                            throw new K1.p_2(e);
                                        }
                                        // An empty document reads as null
                                        parsed = null;
                                    } catch (IllegalStateException e) {
                                        throw new K1.p_2(e);
                                    } catch (IOException e) {
                                        throw new K1.p_2(e);
                                    } catch (AssertionError e) {
                                        throw new AssertionError("AssertionError (GSON 2.11.0): " + e.getMessage(), e);
                                    } finally {
                                        jsonReader.p = 2;
                                    }
                                    try {
                                        // Token 10 is end of document; extra content after a
                                        // complete value is rejected instead of ignored.
                                        if (parsed != null && jsonReader.I() != 10) {
                                            throw new K1.p_2("JSON document was not fully consumed.");
                                        }
                                    } catch (S1.c_2 e) {
                                        throw new K1.p_2(e);
                                    } catch (IOException e) {
                                        throw new K1.p_2(e);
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
                                // A null parse passes the cast but fails at the getImageUrl call
                                // below, so a missing or empty argument crashes here.
                                Meme meme = (Meme) type.cast(parsed);
                                W_2 loadBinding = binding;
                                if (loadBinding == null) {
                                    d2.g_2.g("binding");
                                    throw null;
                                }
                                com.bumptech.glide.l_2 requestManager = com.bumptech.glide.b_2.c((ImageFilterView) loadBinding.f);
                                String imageUrl = meme.getImageUrl();
                                // Loads the image URL as a Drawable into the image view.
                                com.bumptech.glide.j_2 request = new com.bumptech.glide.j_2(requestManager.b, requestManager, Drawable.class, requestManager.c).A(imageUrl);
                                W_2 targetBinding = binding;
                                if (targetBinding == null) {
                                    d2.g_2.g("binding");
                                    throw null;
                                }
                                request.z((ImageFilterView) targetBinding.f);
                                W_2 saveBinding = binding;
                                if (saveBinding == null) {
                                    d2.g_2.g("binding");
                                    throw null;
                                }
                                ((MaterialTextView) saveBinding.g).setOnClickListener(new ActionClickListener(context, this, meme, 0));
                                W_2 prepareBinding = binding;
                                if (prepareBinding == null) {
                                    d2.g_2.g("binding");
                                    throw null;
                                }
                                ((MaterialTextView) prepareBinding.e).setOnClickListener(new ActionClickListener(context, this, meme, 1));
                                W_2 downloadBinding = binding;
                                if (downloadBinding == null) {
                                    d2.g_2.g("binding");
                                    throw null;
                                }
                                ((MaterialButton) downloadBinding.d).setOnClickListener(new ActionClickListener(context, this, meme, 2));
                                W_2 imageBinding = binding;
                                if (imageBinding == null) {
                                    d2.g_2.g("binding");
                                    throw null;
                                }
                                ((ImageFilterView) imageBinding.c).setOnClickListener(new MemeClickListener(context, meme, 1));
                                return;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
