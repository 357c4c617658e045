/*
 * Finds every concrete ViewBinding class compiled into the listed packages and calls each one's
 * static inflate(LayoutInflater) under Robolectric. Failures are collected rather than stopping at
 * the first one. bindingClasses scans the class directories on the class path and returns the
 * bindings sorted by name. Before the loop, the test sets up Fresco, the emoji provider and a
 * themed inflater, because the inflated layouts depend on them. It then asserts that at least one
 * binding was tried and that none failed.
 */
package com.pellebex.pellebex.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.pellebex.pellebex.R;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.ios.IosEmojiProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Every generated view binding of the app and its libraries inflates its own layout: a layout that
 * lacks a view the binding looks up, or holds it as another type, makes bind() throw.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewBindingInflateTest {
    /**
     * Package names the scan walks; each becomes a resource path, so a package with no directory
     * on the class path adds nothing.
     */
    private static final String[] PACKAGES = {
            "com.pellebex.pellebex.databinding",
            "com.cybetix.bubblelib.databinding",
            "com.pellebex.qmlibrary.databinding",
    };

    @Test
    public void everyViewBindingInflatesItsLayout() throws Exception {
        // SimpleDraweeView needs Fresco set up first; the JVM has no native memory pools.
        Application app = RuntimeEnvironment.getApplication();
        // Must run before the loop, since any layout holding a SimpleDraweeView needs Fresco at
        // inflate time.
        Fresco.initialize(app, ImagePipelineConfig.newBuilder(app)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .build(), null, false);
        // The publishing screens install the emoji provider before inflating their EmojiEditText.
        EmojiManager.install(new IosEmojiProvider());
        // The screens use AppCompat themes, and some bound views (toolbars, tabs) need one.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(app, R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (Class<?> c : bindingClasses()) {
            // getMethod throws for a binding without a public static inflate(LayoutInflater), and
            // that ends the whole test instead of becoming one entry in failures.
            Method inflate = c.getMethod("inflate", LayoutInflater.class);
            try {
                // The null receiver works because inflate is static; whatever inflate or bind
                // throws arrives wrapped in InvocationTargetException.
                ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater);
                if (binding.getRoot() == null) {
                    failures.add(c.getSimpleName() + ": no root");
                }
                inflated++;
            } catch (InvocationTargetException e) {
                // Walks to the deepest cause, typically the error bind() raised about a missing or
                // mistyped view; the self-reference check stops on a cause that points at itself.
                Throwable cause = e.getCause();
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                failures.add(c.getSimpleName() + ": " + cause);
            }
        }
        // Keeps the test from passing with nothing checked when the scan finds no classes, for
        // example when they are packed in a jar.
        assertTrue("no binding classes found", inflated + failures.size() > 0);
        // The message counts failures against all tried bindings, e.g. "2 of 40 bindings failed:"
        // followed by one line per class.
        assertTrue(failures.size() + " of " + (inflated + failures.size()) + " bindings failed:\n"
                + String.join("\n", failures), failures.isEmpty());
    }

    /**
     * The TreeMap keyed by class name both orders the result and keeps a class found in two
     * directories only once.
     */
    private List<Class<?>> bindingClasses() throws Exception {
        ClassLoader loader = getClass().getClassLoader();
        Map<String, Class<?>> result = new TreeMap<>();
        for (String pkg : PACKAGES) {
            // getResources yields every class-path entry holding the package, so each output
            // directory of the same package is visited in turn.
            Enumeration<URL> dirs = loader.getResources(pkg.replace('.', '/'));
            while (dirs.hasMoreElements()) {
                URL url = dirs.nextElement();
                // Only plain directories can be listed; a package served from a jar is skipped.
                if (!"file".equals(url.getProtocol())) {
                    continue;
                }
                String[] names = new File(url.toURI()).list();
                if (names == null) {
                    continue;
                }
                for (String name : names) {
                    // Nested and anonymous classes (names with $) are left out; only top-level
                    // classes are considered.
                    if (!name.endsWith(".class") || name.contains("$")) {
                        continue;
                    }
                    // Loaded with initialize false so no static initializer runs for classes that
                    // turn out not to be bindings; 6 is the length of ".class".
                    Class<?> c = Class.forName(pkg + "." + name.substring(0, name.length() - 6), false, loader);
                    // Interfaces and abstract classes have no inflate of their own to call, so
                    // only concrete implementations are kept.
                    if (ViewBinding.class.isAssignableFrom(c) && !c.isInterface()
                            && !Modifier.isAbstract(c.getModifiers())) {
                        result.put(c.getName(), c);
                    }
                }
            }
        }
        return new ArrayList<>(result.values());
    }
}
