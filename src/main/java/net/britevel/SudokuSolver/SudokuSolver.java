package net.britevel.SudokuSolver;

import java.util.ArrayList;

/**
 * Deterministic Sudoku solver over a 9x9 grid of Cells, using constraint
 * propagation and single-candidate rules.
 */
public class SudokuSolver {

	private Cell[][] cells = new Cell[9][9];

	public SudokuSolver() {
		for ( int i=0; i<9; i++ ) {
			for ( int j=0; j<9; j++ ) {
				cells[i][j] = new Cell(i, j);
			}
		}
	}// -- end SudokuSolver() --


  /**
   * Helper method, lets other programs assert a Sudoku fact by calling
   * 'game.set(x, y, num)' instead of 'game.cells[x][y].set(num)', filling the
   * Cell and doing the compound propagation work other Cells need.
   */
  public void set(int x, int y, int num) {
    // x and y are 0-based and must be 0-8.
    cells[x][y].set(num);
    for ( int o=0; o<9; o++ ) {
      if ( o != x ) { cells[o][y].rm(num); }
    }
    for ( int o=0; o<9; o++ ) {
      if ( o != y ) { cells[x][o].rm(num); }
    }
  	// The box origin is the index rounded down to a multiple of 3, e.g. x=7, y=4 gives rows 6-8
  	// and columns 3-5.
  	int bx = x/3;
  	int by = y/3;
  	for ( int i=0; i<3; i++ ) {
  		// Box cells sharing the row or column were already handled by the two loops above, so they
  		// are skipped.
  		if ( bx*3 + i == x ) { continue; }
  		for ( int j=0; j<3; j++ ) {
      	if ( by*3 + j == y ) { continue; }
  		  cells[bx*3+i][by*3+j].rm(num);
  		}
  	}
  }// -- end set(Int, Int, Int) --


  /**
   * Evaluates the game to see if the game is solved.
   */
  public boolean isSolved() {
  	// A fresh grid sums to 81 x 9 = 729; a grid with every cell down to one possibility sums to
  	// 81.
  	return getCardinalitySum() == 81;
  }// -- end isSolved() --


  /**
   * Point-by-point summation of all Cell cardinalities. Once an individual
   * Cell gets to cardinality 1, it is solved, so a solved Sudoku sums to 81.
   */
  public int getCardinalitySum() {
    int sum = 0;
    for ( int i=0; i<9; i++ ) {
      for ( int j=0; j<9; j++ ) {
        sum += cells[i][j].getCardinality();
      }
    }
    return sum;
  }// -- end getCardinalitySum() --


  /**
   * Returns 2d Int array of the Cell cardinalities.
   */
  public Integer[][] getCardinalityMatrix() {
    Integer[][] matrix = new Integer[9][9];
    for ( int i=0; i<9; i++ )
      { for ( int j=0; j<9; j++ )
        { matrix[i][j] = cells[i][j].getCardinality(); }}
    return matrix;
  }// -- end getCardinalityMatrix() --


  /**
   * Returns 2d Int array of the facts established by Cell solutions, with
   * null for unsolved Cells.
   */
  public Integer[][] getSolvedMatrix() {
    Integer[][] matrix = new Integer[9][9];
    for ( int i=0; i<9; i++ ) 
      { for ( int j=0; j<9; j++ )
        { matrix[i][j] = cells[i][j].getSolution(); }}
    return matrix;
  }// -- end getSolvedMatrix() --


  /**
   * Run-until-finished algorithm that alternates between different
   * deterministic Sudoku solving methods until none of them can find a solid
   * fact, at which point the game is either solved or at a dead-end.
   */
  public Integer[][] autoSolve() {
  	while ( true ) {
  		// Stops only when no rule yields a fact; nulls then remain only at a dead end.
  		if ( !solvePass() ) { break; }
  	}
  	return getSolvedMatrix();
  }// -- end autoSolve() --


	public boolean solvePass() {
	  return solvePass(false);
	}// -- end solvePass() --


  /**
   * Cycles through different deterministic algorithms to find algorithmically
   * obtainable facts about the Sudoku, setting the cell contents and returning 'true'
   * once it has found an update or returning false when no deterministic method
   * produces a new fact.
   */
  public boolean solvePass(boolean oneFact) {
  	boolean change = false;
  	// The single-possibility check runs first, and the block rule is tried only when it finds
  	// nothing.
  	if ( change == false ) { change = recognizeSolutions(oneFact); }
  	if ( change == true ) { return true; }
  	if ( change == false ) { change = subblockOneChoice(oneFact); }
  	if ( change == true ) { return true; }

		return false;
	}// -- end solvePass(boolean) --


  /**
   * Recognizes all Cells left with a single possibility as solved.
   */
  public boolean recognizeSolutions() {
	  return recognizeSolutions(false);
	}// -- end recognizeSolutions() --


  /**
   * For each cell, checks the cardinality (a.k.a. number of possibilities).
   * Once a cell has cardinality one, there is only one possibility, and that
   * must be the Sudoku value for that cell.
   */
  public boolean recognizeSolutions(boolean terminate) {
    boolean change = false;
    for ( int i=0; i<9; i++ ) {
      for ( int j=0; j<9; j++ ) {
        Cell c = cells[i][j];
        // Solved cells also have cardinality 1, and the null check keeps them from being set
        // again. Because set() propagates at once, cells narrowed earlier in this same loop can be
        // picked up later in it.
        if ( c.getCardinality() == 1 && c.getSolution() == null ) {
        	set(i, j, c.poss.get(0));
          if ( terminate ) { return true; }
          change = true;
        }
      }
    }
    return change;
  }// -- end recognizeSolutions(boolean) --


  /**
   * For each Subblock, check each Cell to see if it is the only Cell within
   * the Subblock that can be a particular number. When one is found, that
   * Cell is set to be that value.
   */
  public boolean subblockOneChoice(boolean terminate) {
  	boolean change = false;
  	for ( int b=0; b<9; b++ ) {
  		// Blocks are numbered row by row, e.g. b=5 gives cx=1, cy=2, so rows 3-5 and columns 6-8.
  		int cx = b/3;
  		int cy = b%3;
  		ArrayList<Cell> unsolved = new ArrayList<Cell>();
  		for ( int i=0 ; i<3; i++ ) {
		  	for ( int j=0; j<3; j++ ) {
		  		Cell c = cells[cx*3+i][cy*3+j];
		  		// Only unsolved cells are compared; set() has already removed solved values from
		  		// the rest of their block.
		  		if ( c.getSolution() == null ) {
		  			unsolved.add(c);
		  		}
		  	}
  		}
  		for ( int i=0; i<unsolved.size(); i++ ) {
  			ArrayList<Integer> ps = unsolved.get(i).poss;
  			for ( Integer w : ps ) {
			  	boolean foundElsewhere = false;
			  	for ( int j=0; j<unsolved.size(); j++ ) {
			  		if ( i==j ) { continue; }
			  		else {
  		  			if ( unsolved.get(j).poss.contains(w) ) {
  				  	foundElsewhere = true;
  					  break;
  				  }
  				  else { continue; }
			  		}
			  	}
		  	  if ( foundElsewhere == false ) {
		  		Cell c = unsolved.get(i);
		  		set(c.row, c.col, w);
		  		change = true;
		  	  if ( terminate ) { return change; }
		  	  // set() replaced this Cell's possibilities, so stop iterating them.
		  	  break;
		  	  }
  			}
  		}
  	}
  	return change;
  }// -- end subblockOneChoice(boolean) --
  
}// -- end class SudokuSolver --
