/*
 * Holds the crossword levels as static tables from which ManagerLevel fills a TSilang grid. Levels
 * are numbered from 1 across both tables, the 10x10 ones first and then the 12x12 ones, and a
 * level past the last shows game over. Row and col count from 0, and each word must fit inside its
 * grid.
 */
package com.telmedex.ttsilang;

/**
 * The levels. Each entry is {answer, clue, row, col, across}; each level lists its across entries
 * before its down entries.
 */
public class Soal {
    /**
     * Levels 1 and 2, on a 10x10 grid. In level 1, kucing and kapal both start at row 1 col 1, so
     * position 11 holds their shared k.
     */
    public static Object[][][] soal10x10 = {
            {
                    {"kucing", "hewan yang suka mengeong", 1, 1, true},
                    {"lembah", "tanah rendah antara gunung", 5, 1, true},
                    {"jeruk", "buah bulat berwarna oranye", 7, 3, true},
                    {"kapal", "kendaraan besar di laut", 1, 1, false},
                    {"gajah", "hewan besar berbelalai", 1, 6, false},
                    {"ibu", "orang tua perempuan", 1, 4, false},
                    {"meja", "perabot untuk menulis", 5, 3, false}
            },
            {
                    {"bola", "benda bulat yang ditendang", 1, 0, true},
                    {"tiup", "hembuskan udara dari mulut", 2, 6, true},
                    {"nasi", "makanan pokok dari beras", 3, 0, true},
                    {"awan", "uap air di langit", 5, 0, true},
                    {"sapi", "hewan penghasil susu", 0, 9, false},
                    {"bunga", "bagian tanaman yang harum", 1, 0, false},
                    {"api", "panas dan menyala", 1, 3, false}
            }
    };

    /**
     * Level 3, on a 12x12 grid, so rows and cols may reach 11.
     */
    public static Object[][][] soal12x12 = {
            {
                    {"matahari", "bintang penerang bumi", 2, 2, true},
                    {"hutan", "tempat banyak pohon tumbuh", 6, 2, true},
                    {"sepeda", "kendaraan roda dua dikayuh", 10, 1, true},
                    {"merah", "warna darah", 2, 2, false},
                    {"hujan", "air turun dari langit", 2, 6, false},
                    {"istana", "rumah raja", 2, 9, false},
                    {"lilin", "penerang yang meleleh", 7, 11, false},
                    {"kopi", "minuman hitam dari biji", 8, 3, false}
            }
    };
}
