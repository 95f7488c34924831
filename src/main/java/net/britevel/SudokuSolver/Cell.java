package net.britevel.SudokuSolver;

import java.util.ArrayList;

/**
 * As one might expect, a single Sudoku cell. Each instance represents a
 * single square in the Sudoku, with an initial maximum number of possibilities
 * (the values 1-9) and a row/column location. Has accessors and methods to
 * maintain the necessary informational properties of a cell.
 */
public class Cell {
	/**
	 * Stays null until set() is called; a Cell narrowed to one possibility by rm() alone still has
	 * no solution.
	 */
	private Integer solution = null;
	protected ArrayList<Integer> poss = new ArrayList<Integer>();
	protected int row;
	protected int col;


  /**
   * Constructor. Takes the row and column the Cell is in, as Sudoku
   * locations are almost exclusively referenced that way.
   */
	public Cell(int r, int c) {
    // Cells start out with maximum possible values.
		for ( int i=1; i<10; i++ ) {
			poss.add(i);
		}
    // Save reference to Cell location.
		row = r;
		col = c;
  }// -- end Cell(Int,Int) --


  /**
   * Fixes this Cell's solution to the given value, leaving it as the only
   * remaining possibility. Propagation to other cells is done by the solver.
   */
  public void set(int x) {
  	solution = x;
  	// Clearing and then adding x leaves cardinality 1, which the solver reads as solved.
  	poss.clear();
  	poss.add(x);
  }// -- end set(Int) --


  /**
   * Removes a value from this Cell's possibilities, if it is still present.
   * Used by the solver when propagating a fact to related cells.
   */
	public void rm(int x) {
		// indexOf is needed because poss.remove(int) would remove by position, not by value;
		// absent values are ignored.
		int idx = poss.indexOf(x);
		if ( idx != -1 ) { poss.remove(idx); }
	}// -- end rm(Int) --


  /**
   * Freestanding accessor for the number of possibilities this Cell has.
   */
	public int getCardinality() {
		return poss.size();
	}// -- end getCardinality() --


  /**
   * Gets the current solution value for this Cell.
   */
  public Integer getSolution() {
    return solution;
  }// -- end getSolution() --

}// -- end class Cell --
