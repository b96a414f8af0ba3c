/*
 * Runs the game's Java side from a script instead of asserting. play first prints the native
 * callbacks already collected during launch. It then reads the calls file line by line and splits
 * each line into words, and run dispatches them. A line is either a built-in command (permissions,
 * dialog taps, activity results, media rows, server file, clock, static field) or a static method
 * found by reflection. After each line, idle runs the queued work and report prints only the
 * toasts and log lines that are new. The text of the last non-void return value is kept for the $
 * placeholder.
 */
package com.evrivel.ue4;

import android.content.DialogInterface;
import android.provider.MediaStore;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: plays the engine's native game code under Robolectric. GameActivity is launched (Init runs), then each
 * line of the calls file named by -Dcalls runs in order; return values, native callbacks, toasts and the stand-ins'
 * log lines are printed. An argument $ stands for the value that the last call returned. Not part of the test suite
 * (run it with -Dtest=Start).
 */
public class Start extends GameTestBase {
	/**
	 * Count what report has already printed, so that each report shows only what came after it.
	 */
	private int toasts;
	private int logLines;
	private String lastValue;

	@Test
	public void play() throws Exception
	{
		// Switched on so that callbacks fired by the script lines print as they happen. Callbacks
		// from the launch already happened, so the loop below prints them from CALLS.
		ShadowZenmelinSDKHelper.print = true;
		// The provider must be registered before any screenshot or record line adds rows to it.
		Robolectric.setupContentProvider(BridgeJobsTest.MediaStoreProvider.class, "media");
		System.out.println("launched GameActivity");
		for (Object[] call : ShadowZenmelinSDKHelper.CALLS) {
			System.out.println("native " + call[0] + Arrays.toString(Arrays.copyOfRange(call, 1, call.length)));
		}
		report();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")), StandardCharsets.UTF_8)) {
			// Skips blank lines and lines starting with #. A # after leading spaces is not
			// skipped, because startsWith checks the untrimmed line.
			if (line.trim().isEmpty() || line.startsWith("#")) {
				continue;
			}
			System.out.println("> " + line);
			run(words(line));
			idle();
			report();
		}
	}

	private void run(List<String> w) throws Exception
	{
		switch (w.get(0)) {
			case "grant": grant(permissions(w)); return;
			case "deny": deny(permissions(w)); return;
			case "tap":
				// Any word other than positive or negative taps the neutral button; "tap ok", for
				// example, taps neutral.
				tap(w.get(1).equals("positive") ? DialogInterface.BUTTON_POSITIVE
						: w.get(1).equals("negative") ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_NEUTRAL);
				return;
			case "result":
				result(Integer.parseInt(w.get(1)), Integer.parseInt(w.get(2)));
				return;
			case "screenshot":
				BridgeJobsTest.MediaStoreProvider.add(activity.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, w.get(1));
				return;
			case "record":
				BridgeJobsTest.MediaStoreProvider.add(activity.getContentResolver(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, w.get(1));
				return;
			case "server":
				// Copies a local file over ltbase_server.json in the app's files directory,
				// replacing any earlier copy.
				Files.copy(Paths.get(w.get(1)), new File(activity.getFilesDir(), "ltbase_server.json").toPath(),
						StandardCopyOption.REPLACE_EXISTING);
				return;
			case "wait": advance(Long.parseLong(w.get(1))); return;
			case "set": {
				// Takes Class.field relative to com.evrivel.ue4, as in "set Foo.bar 5". getField
				// finds only public fields, and set(null, …) needs a static one.
				String[] name = w.get(1).split("\\.");
				Field field = Class.forName("com.evrivel.ue4." + name[0]).getField(name[1]);
				field.set(null, convert(w.get(2), field.getType()));
				return;
			}
			default: {
				String[] name = w.get(0).split("\\.");
				for (Method method : Class.forName("com.evrivel.ue4." + name[0]).getDeclaredMethods()) {
					// Overloads are told apart only by argument count. The first declared method
					// with that name and count wins, and getDeclaredMethods returns methods in no
					// fixed order.
					if (method.getName().equals(name[1]) && method.getParameterCount() == w.size() - 1) {
						Object[] args = new Object[w.size() - 1];
						for (int i = 0; i < args.length; i++) {
							// $ is replaced by lastValue, which stays null until some non-void
							// call has returned. Until then a String parameter receives null.
							String word = w.get(i + 1).equals("$") ? lastValue : w.get(i + 1);
							args[i] = convert(word, method.getParameterTypes()[i]);
						}
						// setAccessible lets non-public methods be called. invoke with a null
						// target works only for static methods.
						method.setAccessible(true);
						Object value = method.invoke(null, args);
						if (method.getReturnType() != void.class) {
							// Keeps the String.valueOf text, so a returned null becomes the word
							// "null" for a later $.
							lastValue = String.valueOf(value);
							System.out.println("= " + value);
						}
						return;
					}
				}
				// Reached only when no declared method matched both the name and the argument
				// count.
				throw new IllegalArgumentException("no such call: " + w);
			}
		}
	}

	private static String[] permissions(List<String> w)
	{
		String[] names = new String[w.size() - 1];
		for (int i = 0; i < names.length; i++) {
			// Short names get the android.permission. prefix, so RECORD_AUDIO becomes
			// android.permission.RECORD_AUDIO. A name containing a dot is used as written.
			names[i] = w.get(i + 1).contains(".") ? w.get(i + 1) : "android.permission." + w.get(i + 1);
		}
		return names;
	}

	private static Object convert(String text, Class<?> type)
	{
		// Only int, long, boolean and float are parsed; any other parameter type gets the raw
		// text. Boolean.parseBoolean gives false for anything except "true" in any case.
		if (type == int.class) return Integer.parseInt(text);
		if (type == long.class) return Long.parseLong(text);
		if (type == boolean.class) return Boolean.parseBoolean(text);
		if (type == float.class) return Float.parseFloat(text);
		return text;
	}

	private static List<String> words(String line)
	{
		List<String> words = new ArrayList<>();
		// A quoted part becomes one word without its quotes, so `say "hello there" x` gives [say,
		// hello there, x]. Quotes cannot be escaped, and "" yields an empty word.
		Matcher m = Pattern.compile("\"([^\"]*)\"|(\\S+)").matcher(line);
		while (m.find()) {
			words.add(m.group(1) != null ? m.group(1) : m.group(2));
		}
		return words;
	}

	private void report()
	{
		// Prints only the latest toast, so if one line showed two toasts only the second appears.
		if (toasts < ShadowToast.shownToastCount()) {
			toasts = ShadowToast.shownToastCount();
			System.out.println("toast " + ShadowToast.getTextOfLatestToast());
		}
		List<ShadowLog.LogItem> items = ShadowLog.getLogs();
		for (; logLines < items.size(); logLines++) {
			ShadowLog.LogItem item = items.get(logLines);
			// Only LTBaseSDK and GME lines are printed, but logLines still moves past the other
			// lines so they are never printed later.
			if (item.tag.equals("LTBaseSDK") || item.tag.equals("GME")) {
				System.out.println("log " + item.tag + ": " + item.msg);
			}
		}
	}
}
