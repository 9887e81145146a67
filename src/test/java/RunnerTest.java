/*
 * Tests Runner.main by feeding a database path and a word-list folder on standard input, then
 * reading the SQLite file it writes. Each test first writes five files, words1.txt to words5.txt,
 * with three lines each. One test runs Runner twice and expects table words3 to hold only cat3,
 * dog3 and bird3 with ids 0 to 2. The other drops the folder's trailing slash and expects
 * FileNotFoundException.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RunnerTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String run(String folder) throws Exception
	{
		String db = new File(tmp.getRoot(), "w.db").getPath();
		// Runner reads the database path first, then the folder, one per line.
		System.setIn(new ByteArrayInputStream((db+"\n"+folder+"\n").getBytes()));
		Runner.main(new String[0]);
		return db;
	}

	private String lists() throws Exception
	{
		File dir = tmp.newFolder("lists");
		for(int i = 1; i < 6; i++)
		{
			Files.writeString(new File(dir, "words"+i+".txt").toPath(), "cat"+i+"\ndog"+i+"\nbird"+i+"\n");
		}
		return dir.getPath();
	}

	@Test
	public void rerunReplacesEachGradeWithItsOwnWordsInLineOrder() throws Exception
	{
		String folder = lists()+"/";
		run(folder);
		String db = run(folder);
		List<String> rows = new ArrayList<>();
		try(Connection conn = DriverManager.getConnection("jdbc:sqlite:"+db);
			ResultSet rs = conn.createStatement().executeQuery("SELECT word, id FROM words3 ORDER BY rowid"))
		{
			while(rs.next())
			{
				rows.add(rs.getString(1)+" "+rs.getInt(2));
			}
		}
		assertEquals(List.of("cat3 0", "dog3 1", "bird3 2"), rows);
	}

	@Test(expected = FileNotFoundException.class)
	public void folderWithoutTrailingSlashIsNotFound() throws Exception
	{
		run(lists());
	}
}
