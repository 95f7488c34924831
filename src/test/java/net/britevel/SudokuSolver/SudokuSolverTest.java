package net.britevel.SudokuSolver;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Tests of the library jobs: auto-solve, and solving step by step.
 */
public class SudokuSolverTest {

	/** An easy puzzle, rows top to bottom, 0 for an empty cell. */
	static final String[] PUZZLE = { "530070000", "600195000", "098000060", "800060003",
		"400803001", "700020006", "060000280", "000419005", "000080079" };
	/** The solution of PUZZLE. */
	static final String[] SOLUTION = { "534678912", "672195348", "198342567", "859761423",
		"426853791", "713924856", "961537284", "287419635", "345286179" };


  /**
   * Returns a solver with the givens of PUZZLE stated through set(), 0-based.
   */
  private static SudokuSolver given() {
    SudokuSolver game = new SudokuSolver();
    for ( int i=0; i<9; i++ ) {
      for ( int j=0; j<9; j++ ) {
        int v = PUZZLE[i].charAt(j) - '0';
        if ( v != 0 ) { game.set(i, j, v); }
      }
    }
    return game;
  }// -- end given() --


  /**
   * Counts the cells that hold a solution.
   */
  private static int solvedCount(SudokuSolver game) {
    int n = 0;
    for ( Integer[] row : game.getSolvedMatrix() ) {
      for ( Integer v : row ) { if ( v != null ) { n++; } }
    }
    return n;
  }// -- end solvedCount(SudokuSolver) --


  /**
   * autoSolve() fills every cell of a puzzle the rules can finish, and leaves the givens and
   * nulls where the rules reach a dead end.
   */
  @Test
  public void autoSolveFillsEveryCellItCan() {
    Integer[][] m = given().autoSolve();
    for ( int i=0; i<9; i++ ) {
      for ( int j=0; j<9; j++ ) {
        assertEquals("cell " + i + "," + j, Integer.valueOf(SOLUTION[i].charAt(j) - '0'), m[i][j]);
      }
    }
    SudokuSolver stuck = new SudokuSolver();
    stuck.set(7, 4, 5);
    m = stuck.autoSolve();
    assertEquals(Integer.valueOf(5), m[7][4]);
    assertEquals(1, solvedCount(stuck));
  }// -- end autoSolveFillsEveryCellItCan() --


  /**
   * solvePass(true) adds exactly one fact a call until the grid is solved, where
   * solvePass() finds several in one pass.
   */
  @Test
  public void solvePassOneFactAtATime() {
    SudokuSolver game = given();
    int n = solvedCount(game);
    while ( game.solvePass(true) ) {
      assertEquals(++n, solvedCount(game));
    }
    assertEquals(81, n);
    assertTrue(game.isSolved());
    assertEquals(81, game.getCardinalitySum());
    game = given();
    n = solvedCount(game);
    assertTrue(game.solvePass());
    assertTrue(solvedCount(game) > n + 1);
  }// -- end solvePassOneFactAtATime() --


  /**
   * subblockOneChoice finds the only cell of a block that can hold a value, where no cell is
   * down to one possibility for recognizeSolutions.
   */
  @Test
  public void subblockOneChoiceFindsTheOnlyPlace() {
    SudokuSolver game = new SudokuSolver();
    // 1s in rows 1 and 2 and columns 1 and 2 leave cell 0,0 the only place for 1 in block 0.
    game.set(1, 3, 1);
    game.set(2, 6, 1);
    game.set(3, 1, 1);
    game.set(7, 2, 1);
    assertFalse(game.recognizeSolutions());
    assertTrue(game.subblockOneChoice(true));
    assertEquals(Integer.valueOf(1), game.getSolvedMatrix()[0][0]);
    assertEquals(5, solvedCount(game));
  }// -- end subblockOneChoiceFindsTheOnlyPlace() --


  /**
   * set() removes the value from the row, the column and the block of the cell, and no other.
   */
  @Test
  public void setRemovesValueFromPeers() {
    SudokuSolver game = new SudokuSolver();
    game.set(7, 4, 5);
    Integer[][] cards = game.getCardinalityMatrix();
    for ( int i=0; i<9; i++ ) {
      for ( int j=0; j<9; j++ ) {
        boolean peer = i == 7 || j == 4 || ( i/3 == 2 && j/3 == 1 );
        int expected = ( i == 7 && j == 4 ) ? 1 : ( peer ? 8 : 9 );
        assertEquals("cell " + i + "," + j, Integer.valueOf(expected), cards[i][j]);
      }
    }
  }// -- end setRemovesValueFromPeers() --

}// -- end class SudokuSolverTest --
