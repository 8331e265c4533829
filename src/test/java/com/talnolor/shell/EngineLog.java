package com.talnolor.shell;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

/** What the engine's stand-in reports to the file that GARDENIA_ENGINE_LOG names, from this object's start on. */
final class EngineLog {
	private int seen = lines().size();

	List<String> newReports() {
		List<String> all = lines();
		List<String> news = all.subList(seen, all.size());
		seen = all.size();
		return news;
	}

	private static List<String> lines() {
		Path path = Paths.get(System.getenv("GARDENIA_ENGINE_LOG"));
		try {
			return Files.exists(path) ? Files.readAllLines(path) : Collections.emptyList();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
