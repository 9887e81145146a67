/*
 * Rebuilds five SQLite tables of graded word lists from text files. It asks for a database path
 * and a folder, then, for each grade 1 to 5, drops and recreates table wordsN and inserts each
 * line of that folder's wordsN.txt as one row.
 */
import java.io.File;
import java.io.FileNotFoundException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Scanner;

public class Runner
{
	public static void main(String[] args) throws SQLException, FileNotFoundException
	{
		Scanner scan = new Scanner(System.in);
		ArrayList<String> words = new ArrayList<>();
		Connection conn = null;
		Statement state = null;
		System.out.print("Enter the full path of the data base, using / instead of \\\n:");
		conn = DriverManager.getConnection("jdbc:sqlite:"+scan.nextLine());
		state = conn.createStatement();
		System.out.print(
				"Database loaded...\nEnter full path to folder containing text files of words to be entered\n"
				+ "The text files must be of the form wordsX.txt where x is 1-5 (the grades)\n"
				+ "The program will automatically add all the words from these files into the correct tables\n (Path "
				+ "must have a / at the end)\n:");
		// The folder path is joined directly to the file name, so it needs a trailing slash:
		// /data/ plus words3 gives /data/words3.txt.
		String folderPath = scan.nextLine();
		for(int i = 1; i < 6; i++)
		{
			String table = "words"+i;
			StringBuilder sBuffer = new StringBuilder();
			sBuffer.append("DROP TABLE IF EXISTS `").append(table).append("`;").append("CREATE TABLE IF NOT EXISTS `")
				.append(table).append("` (").append("word TEXT, ").append("id PRIMARY KEY);");

			String query = sBuffer.toString();
			System.out.println(query);
			state.executeUpdate(query);

			// each grade's table only gets the words from its own file
			words.clear();
			// Replaces the console scanner, so all typed input must come before the loop; a
			// missing file throws and stops the run with earlier grades already rebuilt.
			scan = new Scanner(new File(folderPath+table+".txt"));
			while(scan.hasNextLine())
			{
				words.add(scan.nextLine());
			}
			System.out.println(words.size()+" words:\n");
			// Ids restart at 0 per table, so three lines get ids 0, 1 and 2.
			int id = 0;
			PreparedStatement insert = conn.prepareStatement("INSERT INTO "+table+" values (?,?);");
			for(String s: words)
			{
				System.out.println(id);
				insert.setString(1, s);
				insert.setInt(2, id);
				insert.executeUpdate();
				id++;
			}
			insert.close();
			scan.close();
		}
	}
}
