package com.pridenex.wrapper;

import com.pridenex.db.DbConnect;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Makes the screenshot folders, under the folder named in the settings (it may be a mounted share).
 */
public class WriteFilesToRemote {

	// a new folder for each run of the script, named after it
	public String writeDir(String name) throws IOException {
		Path base = Paths.get(DbConnect.settings().getProperty("screenshot.dir"));
		Files.createDirectories(base);
		return Files.createTempDirectory(base, name + "_").toString();
	}
}
