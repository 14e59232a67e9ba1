/*
 * Replaces ARouter's class scan under Robolectric. For a package name, it walks every entry of the
 * JVM class path, both directories and jars, and collects the names of class files that sit
 * directly in that package. The result is fully qualified, and the set drops a class found in more
 * than one entry.
 */
package com.telletra.oneforone;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Robolectric has no dex for ARouter's class scan: this lists the classes of a package from the
 * test class path instead, so that ARouter.init finds the route tables.
 */
@Implements(ClassUtils.class)
public class ShadowClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        Set<String> classNames = new HashSet<>();
        // For example, "a.b" becomes "a/b", the relative folder under a directory entry and the
        // prefix inside a jar.
        String path = packageName.replace('.', '/');
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File root = new File(entry);
            if (root.isDirectory()) {
                File[] files = new File(root, path).listFiles();
                // A class-path directory that lacks this package gives null here and is skipped.
                if (files == null) continue;
                for (File file : files) {
                    // Subfolders are not entered, so only classes directly in the package count,
                    // nested ones included (their names keep the $).
                    if (file.getName().endsWith(".class")) {
                        classNames.add(packageName + "." + file.getName().replace(".class", ""));
                    }
                }
            } else if (root.getName().endsWith(".jar") && root.isFile()) {
                try (JarFile jar = new JarFile(root)) {
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        String name = entries.nextElement().getName();
                        // The indexOf check keeps only direct children: "a/b/C.class" passes and
                        // becomes "a.b.C", while "a/b/c/D.class" has a further slash and is left
                        // out.
                        if (name.startsWith(path + "/") && name.endsWith(".class")
                                && name.indexOf('/', path.length() + 1) < 0) {
                            classNames.add(name.substring(0, name.length() - 6).replace('/', '.'));
                        }
                    }
                }
            }
        }
        return classNames;
    }
}
