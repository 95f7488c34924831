package net.britevel.SudokuSolver;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Tests of the console program: typed entries, and the xyv FILE start.
 */
public class SudokuSolverCLITest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();


  /**
   * The givens of SudokuSolverTest.PUZZLE as 1-based 'row col val' lines.
   */
  private static String givens() {
    String s = "";
    for ( int i=0; i<9; i++ ) {
      for ( int j=0; j<9; j++ ) {
        char v = SudokuSolverTest.PUZZLE[i].charAt(j);
        if ( v != '0' ) { s += (i+1) + " " + (j+1) + " " + v + "\n"; }
      }
    }
    return s;
  }// -- end givens() --


  /**
   * Runs SudokuSolverCLI.main with the given standard input and returns what it printed.
   */
  private static String run(String input, String... args) {
    InputStream in = System.in;
    PrintStream out = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    try {
      System.setIn(new ByteArrayInputStream(input.getBytes()));
      System.setOut(new PrintStream(buf, true));
      SudokuSolverCLI.main(args);
    } finally {
      System.setIn(in);
      System.setOut(out);
    }
    return buf.toString();
  }// -- end run(String,String[]) --


  /**
   * Asserts that the output ends with the closing line and the solved board.
   */
  private static void assertSolved(String out) {
    int end = out.indexOf("It looks like that solves the Sudoku.");
    assertTrue(out, end >= 0);
    String last = out.substring(end);
    for ( int i=0; i<9; i++ ) {
      String line = "  ";
      for ( int j=0; j<9; j++ ) {
        line += ( j==3 || j==6 ? "| " : "" ) + SudokuSolverTest.SOLUTION[i].charAt(j) + " ";
      }
      assertTrue(last, last.contains(line));
    }
    assertTrue(last, last.contains("Cells Left: 0"));
  }// -- end assertSolved(String) --


  /**
   * Typed entries: a bad line is refused and asked again, and the givens solve the puzzle; input
   * that ends before the grid is solved ends the program at the prompt.
   */
  @Test
  public void typedEntriesSolve() {
    String out = run("1 x 5\n" + givens());
    assertTrue(out.contains("Error. Enter only space delimited integers."));
    assertSolved(out);
    assertTrue(run("1 1 5\n").endsWith("Enter next element (row col val): "));
  }// -- end typedEntriesSolve() --


  /**
   * xyv FILE loads the givens and solves with no typed entry; a missing file is reported and
   * the givens are then taken at the prompt.
   */
  @Test
  public void xyvFileSolves() throws Exception {
    File f = tmp.newFile("puzzle.txt");
    Files.writeString(f.toPath(), givens().replace('\n', ' '));
    String out = run("", "xyv", f.getPath());
    assertFalse(out.contains("ERROR"));
    assertSolved(out);
    out = run(givens(), "xyv", new File(tmp.getRoot(), "missing.txt").getPath());
    assertTrue(out.contains("ERROR: Input file error."));
    assertSolved(out);
  }// -- end xyvFileSolves() --

}// -- end class SudokuSolverCLITest --
