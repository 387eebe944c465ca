/*
 * Checks that the help screen loads the bundled help page into its WebView and that both footer
 * buttons start activities. The loaded URL is turned back into an asset name to confirm the page
 * ships in the assets. The shared QuizScreenTest.opened helper reads which activity each click
 * started.
 */
package com.rennerex.medicalwordsquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpScreenTest {

	@Test
	public void showsBundledHelpPageAndOpensHelpAndStart() throws Exception {
		HelpScreen help = Robolectric.buildActivity(HelpScreen.class).setup().get();

		String url = shadowOf((WebView) help.findViewById(R.id.webView1)).getLastLoadedUrl();
		assertEquals("file:///android_asset/MWQHelp.html", url);
		// Stripping the asset URL prefix leaves the asset name, here MWQHelp.html.
		try (InputStream page = help.getAssets().open(url.substring("file:///android_asset/".length()))) {
			assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("Begin"));
		}

		// The about button starts the help screen again, even from the help screen.
		help.findViewById(R.id.aboutButton).performClick();
		assertTrue(QuizScreenTest.opened(help, HelpScreen.class));
		help.findViewById(R.id.mainButton).performClick();
		assertTrue(QuizScreenTest.opened(help, MedicalWordsQuizActivity.class));
	}
}
