/*
 * Finds every compiled view-binding class in this package and calls each one's static
 * inflate(LayoutInflater) through reflection, using the app's theme. Failures are collected, not
 * thrown, so a single run reports every broken binding.
 */
package com.evroza.postermaker.databinding;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import com.evroza.postermaker.R;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each binding class inflates its layout through its own inflate(LayoutInflater) and binds it:
 * a missing id, a view of another type or a wrong root fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
  @Test
  public void everyBindingInflatesItsLayout() throws Exception {
    LayoutInflater inflater = LayoutInflater.from(
        new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    String pkg = BindingLayoutsTest.class.getPackage().getName();
    // The package directory is found from one known binding's class file. This needs the classes
    // to sit as files on disk, since a class inside a jar would give no directory.
    File dir = new File(BindingLayoutsTest.class.getClassLoader()
        .getResource(pkg.replace('.', '/') + "/FragmentLowRamBinding.class").toURI()).getParentFile();
    List<String> failures = new ArrayList<>();
    int count = 0;
    for (String file : dir.list()) {
      if (!file.endsWith("Binding.class")) {
        continue;
      }
      count++;
      // Strips the six characters of ".class", so "FragmentLowRamBinding.class" gives the class
      // name "FragmentLowRamBinding".
      Class<?> binding = Class.forName(pkg + "." + file.substring(0, file.length() - 6));
      try {
        binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
      } catch (InvocationTargetException e) {
        failures.add(binding.getSimpleName() + ": " + e.getCause());
      }
    }
    // Comparing the list's text puts every failure into the assertion message.
    assertEquals("[]", failures.toString());
    // The count pins how many binding classes are found, so one that disappears or appears
    // unnoticed fails.
    assertEquals(140, count);
  }
}
