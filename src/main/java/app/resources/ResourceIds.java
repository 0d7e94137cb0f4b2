/*
 * Declares 418 named int constants, all between 0 and 73, followed by 143 int arrays of id
 * numbers, and no methods or instance state. Other code is left to read the arrays and to use the
 * constants as positions into them; nothing in this class ties a given constant to a given array.
 * The ids come in two bands, small values around 16.84 million and large values just above
 * 2,130,968,000, and where an array holds both, the small ones come first. The class is abstract
 * and every member is static, so it is never instantiated and is only reached through its name.
 */
package app.resources;

/**
 * Attribute id arrays and index constants for entries within them.
 */
public abstract class ResourceIds {
	/**
	 * Each of these is a constant variable: a static final int set from a literal. The compiler
	 * copies its value into every class that reads it, so a changed value here takes effect in
	 * those classes only after they are recompiled too. Reading one of these constants also does
	 * not by itself trigger initialization of this class.
	 */
	public final static int CONST_1 = 12;
	public final static int CONST_2 = 33;
	public final static int CONST_3 = 20;
	public final static int CONST_4 = 14;
	public final static int CONST_5 = 10;
	public final static int CONST_6 = 18;
	/**
	 * A position is usable only against an array with more entries than its value. At 72, this one
	 * fits only the longest arrays, such as ARRAY_19. Reading ARRAY_1, which has 29 entries and
	 * valid positions 0 to 28, at 72 would throw ArrayIndexOutOfBoundsException.
	 */
	public final static int CONST_7 = 72;
	public final static int CONST_8 = 13;
	public final static int CONST_9 = 34;
	public final static int CONST_10 = 21;
	/**
	 * Zero means the first entry. Many constants here hold 0, and equal values still reach
	 * different ids in different arrays: position 0 is 2130968662 in ARRAY_1 but 16842931 in
	 * ARRAY_2.
	 */
	public final static int CONST_11 = 0;
	public final static int CONST_12 = 15;
	public final static int CONST_13 = 11;
	public final static int CONST_14 = 19;
	/**
	 * 73 is the largest value among the constants. As a worked reading, ARRAY_19 at position 73
	 * gives 2130969445, counting its two small ids at 0 and 1 and the runs of large ids that
	 * follow.
	 */
	public final static int CONST_15 = 73;
	public final static int CONST_16 = 14;
	public final static int CONST_17 = 35;
	public final static int CONST_18 = 1;
	/**
	 * The same value can appear under many names, such as 12 for CONST_1, CONST_19, CONST_120 and
	 * others. Only the array a caller pairs it with decides which id it reaches, so changing one
	 * constant's value does not change any other constant.
	 */
	public final static int CONST_19 = 12;
	public final static int CONST_20 = 20;
	public final static int CONST_21 = 15;
	public final static int CONST_22 = 36;
	public final static int CONST_23 = 0;
	public final static int CONST_24 = 0;
	public final static int CONST_25 = 13;
	public final static int CONST_26 = 21;
	public final static int CONST_27 = 0;
	public final static int CONST_28 = 16;
	/**
	 * Some constants climb by one across the list, for example 33, 34, 35, 36, 37 for CONST_2,
	 * CONST_9, CONST_17, CONST_22 and CONST_29. Nothing in the code depends on that sequence.
	 */
	public final static int CONST_29 = 37;
	public final static int CONST_30 = 0;
	public final static int CONST_31 = 1;
	public final static int CONST_32 = 0;
	public final static int CONST_33 = 1;
	public final static int CONST_34 = 1;
	public final static int CONST_35 = 14;
	public final static int CONST_36 = 22;
	public final static int CONST_37 = 1;
	public final static int CONST_38 = 17;
	public final static int CONST_39 = 39;
	public final static int CONST_40 = 1;
	public final static int CONST_41 = 2;
	public final static int CONST_42 = 1;
	public final static int CONST_43 = 2;
	public final static int CONST_44 = 2;
	public final static int CONST_45 = 15;
	public final static int CONST_46 = 23;
	public final static int CONST_47 = 2;
	public final static int CONST_48 = 0;
	public final static int CONST_49 = 18;
	public final static int CONST_50 = 40;
	public final static int CONST_51 = 2;
	public final static int CONST_52 = 3;
	public final static int CONST_53 = 3;
	public final static int CONST_54 = 3;
	public final static int CONST_55 = 16;
	public final static int CONST_56 = 24;
	public final static int CONST_57 = 1;
	public final static int CONST_58 = 19;
	public final static int CONST_59 = 41;
	public final static int CONST_60 = 4;
	public final static int CONST_61 = 4;
	public final static int CONST_62 = 17;
	public final static int CONST_63 = 25;
	public final static int CONST_64 = 2;
	public final static int CONST_65 = 20;
	public final static int CONST_66 = 1;
	public final static int CONST_67 = 0;
	public final static int CONST_68 = 5;
	public final static int CONST_69 = 5;
	public final static int CONST_70 = 18;
	public final static int CONST_71 = 26;
	public final static int CONST_72 = 3;
	public final static int CONST_73 = 21;
	public final static int CONST_74 = 2;
	public final static int CONST_75 = 1;
	public final static int CONST_76 = 6;
	public final static int CONST_77 = 6;
	public final static int CONST_78 = 19;
	public final static int CONST_79 = 27;
	public final static int CONST_80 = 4;
	public final static int CONST_81 = 23;
	public final static int CONST_82 = 3;
	public final static int CONST_83 = 2;
	public final static int CONST_84 = 7;
	public final static int CONST_85 = 7;
	public final static int CONST_86 = 20;
	public final static int CONST_87 = 28;
	public final static int CONST_88 = 5;
	public final static int CONST_89 = 0;
	public final static int CONST_90 = 4;
	public final static int CONST_91 = 8;
	public final static int CONST_92 = 8;
	public final static int CONST_93 = 21;
	public final static int CONST_94 = 29;
	public final static int CONST_95 = 6;
	public final static int CONST_96 = 1;
	public final static int CONST_97 = 5;
	public final static int CONST_98 = 0;
	public final static int CONST_99 = 9;
	public final static int CONST_100 = 9;
	public final static int CONST_101 = 22;
	public final static int CONST_102 = 30;
	public final static int CONST_103 = 7;
	public final static int CONST_104 = 7;
	public final static int CONST_105 = 1;
	public final static int CONST_106 = 10;
	public final static int CONST_107 = 23;
	public final static int CONST_108 = 31;
	public final static int CONST_109 = 8;
	public final static int CONST_110 = 3;
	public final static int CONST_111 = 0;
	public final static int CONST_112 = 8;
	public final static int CONST_113 = 2;
	public final static int CONST_114 = 11;
	public final static int CONST_115 = 24;
	public final static int CONST_116 = 32;
	public final static int CONST_117 = 9;
	public final static int CONST_118 = 1;
	public final static int CONST_119 = 9;
	public final static int CONST_120 = 12;
	public final static int CONST_121 = 2;
	public final static int CONST_122 = 25;
	public final static int CONST_123 = 33;
	public final static int CONST_124 = 10;
	public final static int CONST_125 = 0;
	public final static int CONST_126 = 2;
	public final static int CONST_127 = 10;
	public final static int CONST_128 = 13;
	public final static int CONST_129 = 3;
	public final static int CONST_130 = 26;
	public final static int CONST_131 = 34;
	public final static int CONST_132 = 11;
	public final static int CONST_133 = 0;
	public final static int CONST_134 = 14;
	public final static int CONST_135 = 4;
	public final static int CONST_136 = 35;
	public final static int CONST_137 = 12;
	public final static int CONST_138 = 0;
	public final static int CONST_139 = 1;
	public final static int CONST_140 = 15;
	public final static int CONST_141 = 5;
	public final static int CONST_142 = 0;
	public final static int CONST_143 = 36;
	public final static int CONST_144 = 13;
	public final static int CONST_145 = 0;
	public final static int CONST_146 = 1;
	public final static int CONST_147 = 2;
	public final static int CONST_148 = 16;
	public final static int CONST_149 = 6;
	public final static int CONST_150 = 1;
	public final static int CONST_151 = 37;
	public final static int CONST_152 = 14;
	public final static int CONST_153 = 1;
	public final static int CONST_154 = 2;
	public final static int CONST_155 = 3;
	public final static int CONST_156 = 17;
	public final static int CONST_157 = 2;
	public final static int CONST_158 = 38;
	public final static int CONST_159 = 15;
	public final static int CONST_160 = 2;
	public final static int CONST_161 = 3;
	public final static int CONST_162 = 4;
	public final static int CONST_163 = 18;
	public final static int CONST_164 = 3;
	public final static int CONST_165 = 39;
	public final static int CONST_166 = 16;
	public final static int CONST_167 = 3;
	public final static int CONST_168 = 4;
	public final static int CONST_169 = 19;
	public final static int CONST_170 = 4;
	public final static int CONST_171 = 40;
	public final static int CONST_172 = 17;
	public final static int CONST_173 = 4;
	public final static int CONST_174 = 5;
	public final static int CONST_175 = 20;
	public final static int CONST_176 = 0;
	public final static int CONST_177 = 5;
	public final static int CONST_178 = 41;
	public final static int CONST_179 = 18;
	public final static int CONST_180 = 5;
	public final static int CONST_181 = 6;
	public final static int CONST_182 = 21;
	public final static int CONST_183 = 1;
	public final static int CONST_184 = 6;
	public final static int CONST_185 = 42;
	public final static int CONST_186 = 19;
	public final static int CONST_187 = 6;
	public final static int CONST_188 = 7;
	public final static int CONST_189 = 22;
	public final static int CONST_190 = 2;
	public final static int CONST_191 = 7;
	public final static int CONST_192 = 43;
	public final static int CONST_193 = 20;
	public final static int CONST_194 = 7;
	public final static int CONST_195 = 0;
	public final static int CONST_196 = 8;
	public final static int CONST_197 = 23;
	public final static int CONST_198 = 3;
	public final static int CONST_199 = 8;
	public final static int CONST_200 = 44;
	public final static int CONST_201 = 21;
	public final static int CONST_202 = 8;
	public final static int CONST_203 = 1;
	public final static int CONST_204 = 9;
	public final static int CONST_205 = 24;
	public final static int CONST_206 = 4;
	public final static int CONST_207 = 9;
	public final static int CONST_208 = 45;
	public final static int CONST_209 = 22;
	public final static int CONST_210 = 9;
	public final static int CONST_211 = 2;
	public final static int CONST_212 = 25;
	public final static int CONST_213 = 5;
	public final static int CONST_214 = 10;
	public final static int CONST_215 = 46;
	public final static int CONST_216 = 23;
	public final static int CONST_217 = 10;
	public final static int CONST_218 = 3;
	public final static int CONST_219 = 0;
	public final static int CONST_220 = 26;
	public final static int CONST_221 = 6;
	public final static int CONST_222 = 12;
	public final static int CONST_223 = 47;
	public final static int CONST_224 = 24;
	public final static int CONST_225 = 11;
	public final static int CONST_226 = 4;
	public final static int CONST_227 = 1;
	public final static int CONST_228 = 27;
	public final static int CONST_229 = 7;
	public final static int CONST_230 = 14;
	public final static int CONST_231 = 48;
	public final static int CONST_232 = 25;
	public final static int CONST_233 = 12;
	public final static int CONST_234 = 5;
	public final static int CONST_235 = 2;
	public final static int CONST_236 = 28;
	public final static int CONST_237 = 8;
	public final static int CONST_238 = 49;
	public final static int CONST_239 = 26;
	public final static int CONST_240 = 13;
	public final static int CONST_241 = 0;
	public final static int CONST_242 = 6;
	public final static int CONST_243 = 3;
	public final static int CONST_244 = 0;
	public final static int CONST_245 = 31;
	public final static int CONST_246 = 9;
	public final static int CONST_247 = 0;
	public final static int CONST_248 = 50;
	public final static int CONST_249 = 14;
	public final static int CONST_250 = 1;
	public final static int CONST_251 = 4;
	public final static int CONST_252 = 1;
	public final static int CONST_253 = 32;
	public final static int CONST_254 = 51;
	public final static int CONST_255 = 15;
	public final static int CONST_256 = 0;
	public final static int CONST_257 = 5;
	public final static int CONST_258 = 2;
	public final static int CONST_259 = 33;
	public final static int CONST_260 = 0;
	public final static int CONST_261 = 52;
	public final static int CONST_262 = 16;
	public final static int CONST_263 = 0;
	public final static int CONST_264 = 1;
	public final static int CONST_265 = 6;
	public final static int CONST_266 = 3;
	public final static int CONST_267 = 34;
	public final static int CONST_268 = 1;
	public final static int CONST_269 = 53;
	public final static int CONST_270 = 0;
	public final static int CONST_271 = 17;
	public final static int CONST_272 = 1;
	public final static int CONST_273 = 2;
	public final static int CONST_274 = 7;
	public final static int CONST_275 = 4;
	public final static int CONST_276 = 35;
	public final static int CONST_277 = 2;
	public final static int CONST_278 = 54;
	public final static int CONST_279 = 0;
	public final static int CONST_280 = 1;
	public final static int CONST_281 = 18;
	public final static int CONST_282 = 2;
	public final static int CONST_283 = 3;
	public final static int CONST_284 = 11;
	public final static int CONST_285 = 3;
	public final static int CONST_286 = 55;
	public final static int CONST_287 = 1;
	public final static int CONST_288 = 2;
	public final static int CONST_289 = 19;
	public final static int CONST_290 = 3;
	public final static int CONST_291 = 4;
	public final static int CONST_292 = 12;
	public final static int CONST_293 = 0;
	public final static int CONST_294 = 4;
	public final static int CONST_295 = 56;
	public final static int CONST_296 = 2;
	public final static int CONST_297 = 20;
	public final static int CONST_298 = 4;
	public final static int CONST_299 = 5;
	public final static int CONST_300 = 1;
	public final static int CONST_301 = 5;
	public final static int CONST_302 = 57;
	public final static int CONST_303 = 3;
	public final static int CONST_304 = 0;
	public final static int CONST_305 = 21;
	public final static int CONST_306 = 5;
	public final static int CONST_307 = 6;
	public final static int CONST_308 = 0;
	public final static int CONST_309 = 2;
	public final static int CONST_310 = 6;
	public final static int CONST_311 = 58;
	public final static int CONST_312 = 4;
	public final static int CONST_313 = 1;
	public final static int CONST_314 = 22;
	public final static int CONST_315 = 6;
	public final static int CONST_316 = 7;
	public final static int CONST_317 = 1;
	public final static int CONST_318 = 3;
	public final static int CONST_319 = 7;
	public final static int CONST_320 = 59;
	public final static int CONST_321 = 5;
	public final static int CONST_322 = 2;
	public final static int CONST_323 = 23;
	public final static int CONST_324 = 7;
	public final static int CONST_325 = 8;
	public final static int CONST_326 = 2;
	public final static int CONST_327 = 4;
	public final static int CONST_328 = 0;
	public final static int CONST_329 = 8;
	public final static int CONST_330 = 60;
	public final static int CONST_331 = 6;
	public final static int CONST_332 = 3;
	public final static int CONST_333 = 24;
	public final static int CONST_334 = 8;
	public final static int CONST_335 = 9;
	public final static int CONST_336 = 3;
	public final static int CONST_337 = 5;
	public final static int CONST_338 = 0;
	public final static int CONST_339 = 1;
	public final static int CONST_340 = 9;
	public final static int CONST_341 = 61;
	public final static int CONST_342 = 7;
	public final static int CONST_343 = 4;
	public final static int CONST_344 = 25;
	public final static int CONST_345 = 9;
	public final static int CONST_346 = 10;
	public final static int CONST_347 = 4;
	public final static int CONST_348 = 6;
	public final static int CONST_349 = 2;
	public final static int CONST_350 = 10;
	public final static int CONST_351 = 64;
	public final static int CONST_352 = 8;
	public final static int CONST_353 = 5;
	public final static int CONST_354 = 26;
	public final static int CONST_355 = 10;
	public final static int CONST_356 = 11;
	public final static int CONST_357 = 6;
	public final static int CONST_358 = 7;
	public final static int CONST_359 = 3;
	public final static int CONST_360 = 11;
	public final static int CONST_361 = 65;
	public final static int CONST_362 = 6;
	public final static int CONST_363 = 27;
	public final static int CONST_364 = 11;
	public final static int CONST_365 = 12;
	public final static int CONST_366 = 7;
	public final static int CONST_367 = 8;
	public final static int CONST_368 = 4;
	public final static int CONST_369 = 12;
	public final static int CONST_370 = 66;
	public final static int CONST_371 = 7;
	public final static int CONST_372 = 28;
	public final static int CONST_373 = 12;
	public final static int CONST_374 = 13;
	public final static int CONST_375 = 8;
	public final static int CONST_376 = 9;
	public final static int CONST_377 = 0;
	public final static int CONST_378 = 5;
	public final static int CONST_379 = 13;
	public final static int CONST_380 = 67;
	public final static int CONST_381 = 0;
	public final static int CONST_382 = 8;
	public final static int CONST_383 = 29;
	public final static int CONST_384 = 15;
	public final static int CONST_385 = 14;
	public final static int CONST_386 = 9;
	public final static int CONST_387 = 10;
	public final static int CONST_388 = 6;
	public final static int CONST_389 = 14;
	public final static int CONST_390 = 68;
	public final static int CONST_391 = 1;
	public final static int CONST_392 = 9;
	public final static int CONST_393 = 30;
	public final static int CONST_394 = 16;
	public final static int CONST_395 = 15;
	public final static int CONST_396 = 10;
	public final static int CONST_397 = 11;
	public final static int CONST_398 = 0;
	public final static int CONST_399 = 7;
	public final static int CONST_400 = 15;
	public final static int CONST_401 = 69;
	public final static int CONST_402 = 2;
	public final static int CONST_403 = 10;
	public final static int CONST_404 = 31;
	public final static int CONST_405 = 16;
	public final static int CONST_406 = 12;
	public final static int CONST_407 = 8;
	public final static int CONST_408 = 16;
	public final static int CONST_409 = 70;
	public final static int CONST_410 = 11;
	public final static int CONST_411 = 32;
	public final static int CONST_412 = 0;
	public final static int CONST_413 = 19;
	public final static int CONST_414 = 13;
	public final static int CONST_415 = 0;
	public final static int CONST_416 = 9;
	public final static int CONST_417 = 17;
	/**
	 * Declaration order among the constants has no runtime effect. Each is a standalone
	 * compile-time value, so a constant can be added or moved without shifting any other. This
	 * differs from the arrays below, where inserting or removing one entry moves every later entry
	 * to a new position.
	 */
	public final static int CONST_418 = 71;
	/**
	 * The arrays are built in the class's static initializer, which runs on first access to any
	 * array field. Each reference is final, but its elements are ordinary array slots. This array
	 * has 29 entries in ascending order, which is what Arrays.binarySearch requires;
	 * Arrays.binarySearch(ARRAY_1, 2130969093) returns 12.
	 */
	public final static int[] ARRAY_1 = new int[] {2130968662,2130968669,2130968670,2130968943,2130968944,2130968945,2130968946,2130968947,2130968948,2130969024,2130969053,2130969054,2130969093,2130969248,2130969256,2130969264,2130969265,2130969269,2130969289,2130969314,2130969460,2130969633,2130969692,2130969709,2130969710,2130969863,2130969867,2130970016,2130970030};
	/**
	 * A single-entry array has only position 0. The same id, 16842931, is also the first entry of
	 * ARRAY_44, ARRAY_69 and ARRAY_102, so position 0 reaches it in all four.
	 */
	public final static int[] ARRAY_2 = new int[] {16842931};
	/**
	 * The single id here also opens ARRAY_27 at position 0, but in ARRAY_39 it sits at position 11
	 * because eleven smaller ids come before it. A position that is right for one array does not
	 * carry over to another.
	 */
	public final static int[] ARRAY_3 = new int[] {16843071};
	/**
	 * An empty array has length 0: a loop over it runs zero times and any read by position throws
	 * ArrayIndexOutOfBoundsException. ARRAY_14 is also empty but is a separate object, so the two
	 * compare false with == and true with Arrays.equals.
	 */
	public final static int[] ARRAY_4 = new int[] {};
	/**
	 * Five of these six ids also occur in ARRAY_1 but at other positions. 2130969248 is at
	 * position 3 here and at position 13 in ARRAY_1, because 2130968850, which ARRAY_1 lacks, sits
	 * before it here and ten ids absent here sit before it there.
	 */
	public final static int[] ARRAY_5 = new int[] {2130968662,2130968669,2130968850,2130969248,2130969867,2130970030};
	/**
	 * Two entries, so only positions 0 and 1 are valid. Both ids are large-band values, and the
	 * smaller one comes first.
	 */
	public final static int[] ARRAY_6 = new int[] {2130969124,2130969296};
	/**
	 * A mixed array: the one small-band id takes position 0 and the seven large-band ids follow in
	 * ascending order at positions 1 to 7.
	 */
	public final static int[] ARRAY_7 = new int[] {16842994,2130968740,2130968743,2130969449,2130969450,2130969629,2130969793,2130969811};
	/**
	 * The contents match ARRAY_124 entry for entry, but the two fields hold separate array
	 * objects. A write to one is not seen through the other, and == between them is false.
	 */
	public final static int[] ARRAY_8 = new int[] {16843036,16843156,16843157,16843158,16843532,16843533};
	public final static int[] ARRAY_9 = new int[] {16842960,16843161};
	/**
	 * 16843161 is shared with ARRAY_9 and ARRAY_125. Its position is 0 here and in ARRAY_125, but
	 * 1 in ARRAY_9, where 16842960 sorts before it.
	 */
	public final static int[] ARRAY_10 = new int[] {16843161,16843849,16843850,16843851};
	public final static int[] ARRAY_11 = new int[] {16842964,16843919,16844096,2130969093,2130969125,2130969438,2130969439,2130969440,2130969853};
	public final static int[] ARRAY_12 = new int[] {2130969844,2130969845,2130969849,2130969850};
	public final static int[] ARRAY_13 = new int[] {2130969433,2130969434,2130969435};
	/**
	 * The second empty array. It behaves like ARRAY_4: zero length, no valid position, and a
	 * for-each over it does nothing.
	 */
	public final static int[] ARRAY_14 = new int[] {};
	public final static int[] ARRAY_15 = new int[] {16843033,2130969833,2130970013,2130970014};
	public final static int[] ARRAY_16 = new int[] {16843074,2130970006,2130970007,2130970008};
	public final static int[] ARRAY_17 = new int[] {16842804,16843117,16843118,16843119,16843120,16843666,16843667};
	/**
	 * 16842804 opens this array and also sits at position 0 in ARRAY_17, ARRAY_30, ARRAY_87,
	 * ARRAY_114, ARRAY_115, ARRAY_134 and ARRAY_136. In every one of these it is the smallest id,
	 * so ascending order puts it first.
	 */
	public final static int[] ARRAY_18 = new int[] {16842804,2130968654,2130968655,2130968656,2130968657,2130968658,2130969071,2130969072,2130969073,2130969074,2130969076,2130969077,2130969078,2130969079,2130969097,2130969157,2130969195,2130969204,2130969345,2130969442,2130969918,2130969976};
	/**
	 * The longest run of consecutive ids here, 2130968578 to 2130968590, fills positions 2 to 14.
	 * 2130968591 is absent, so 2130968592 lands at position 15. From there, each later gap or
	 * insertion decides where every following id ends up; position 73 holds 2130969445.
	 */
	public final static int[] ARRAY_19 = new int[] {16842839,16842926,2130968578,2130968579,2130968580,2130968581,2130968582,2130968583,2130968584,2130968585,2130968586,2130968587,2130968588,2130968589,2130968590,2130968592,2130968593,2130968594,2130968595,2130968596,2130968597,2130968598,2130968599,2130968600,2130968601,2130968602,2130968603,2130968604,2130968605,2130968606,2130968607,2130968608,2130968609,2130968610,2130968615,2130968623,2130968624,2130968625,2130968626,2130968652,2130968712,2130968732,2130968733,2130968734,2130968735,2130968736,2130968745,2130968746,2130968774,2130968785,2130968863,2130968864,2130968867,2130968869,2130968870,2130968871,2130968872,2130968899,2130968901,2130968923,2130968958,2130969044,2130969049,2130969050,2130969059,2130969064,2130969084,2130969085,2130969089,2130969090,2130969092,2130969264,2130969283,2130969445,2130969446,2130969447,2130969448,2130969451,2130969452,2130969453,2130969454,2130969455,2130969456,2130969457,2130969458,2130969459,2130969665,2130969666,2130969667,2130969691,2130969693,2130969717,2130969719,2130969720,2130969721,2130969755,2130969758,2130969760,2130969761,2130969825,2130969826,2130969881,2130969941,2130969943,2130969944,2130969945,2130969947,2130969948,2130969949,2130969950,2130969961,2130969963,2130970033,2130970034,2130970036,2130970037,2130970082,2130970097,2130970098,2130970099,2130970100,2130970101,2130970102,2130970103,2130970104,2130970105,2130970106};
	/**
	 * 27 entries. The run 2130968679 to 2130968689 fills positions 7 to 17, and 2130968678 is
	 * absent. Arrays.binarySearch(ARRAY_20, 2130968678) therefore returns -8, which is minus the
	 * insertion point 7, minus 1.
	 */
	public final static int[] ARRAY_20 = new int[] {2130968650,2130968663,2130968673,2130968674,2130968675,2130968676,2130968677,2130968679,2130968680,2130968681,2130968682,2130968683,2130968684,2130968685,2130968686,2130968687,2130968688,2130968689,2130969266,2130969267,2130969344,2130969535,2130969540,2130969640,2130969642,2130970080,2130970081};
	public final static int[] ARRAY_21 = new int[] {16843065,2130969253,2130969290,2130969295,2130969550,2130969781,2130969783,2130970046,2130970049,2130970056};
	public final static int[] ARRAY_22 = new int[] {2130968621,2130968671,2130969093,2130969143,2130969144,2130969145,2130969146,2130969147,2130969148,2130969149,2130969257,2130969545,2130969632,2130969656,2130969658,2130969659,2130969731};
	public final static int[] ARRAY_23 = new int[] {16843072,2130968933,2130969308,2130969767,2130969775};
	/**
	 * Starts with three small-band ids at positions 0 to 2, so the first large-band id,
	 * 2130968671, is at position 3. Several ids here, such as 2130969656 and 2130969767, also
	 * appear in other arrays at different positions.
	 */
	public final static int[] ARRAY_24 = new int[] {16843039,16843040,16843840,2130968671,2130968698,2130968699,2130968700,2130968701,2130968702,2130968704,2130968705,2130968706,2130968707,2130969242,2130969482,2130969483,2130969484,2130969656,2130969658,2130969659,2130969663,2130969767,2130969775,2130969780};
	public final static int[] ARRAY_25 = new int[] {2130968633};
	public final static int[] ARRAY_26 = new int[] {2130969716,2130969778};
	public final static int[] ARRAY_27 = new int[] {16843071,16843072,2130968749,2130968750,2130968751,2130968753,2130968754,2130968755,2130968949,2130968950,2130968952,2130968953,2130968955};
	public final static int[] ARRAY_28 = new int[] {2130968757,2130968758,2130968759,2130968760,2130968761,2130968762,2130968763,2130968764,2130968765,2130968766,2130968767};
	public final static int[] ARRAY_29 = new int[] {16843016,2130968771,2130968772,2130968773};
	/**
	 * Seven small-band ids occupy positions 0 to 6, so the first large-band id, 2130968777, is at
	 * position 7. Adding another small-band id would push every large-band entry one place
	 * further.
	 */
	public final static int[] ARRAY_30 = new int[] {16842804,16842901,16842904,16842923,16843039,16843087,16843237,2130968777,2130968778,2130968782,2130968783,2130968786,2130968787,2130968788,2130968790,2130968791,2130968792,2130968793,2130968794,2130968795,2130968796,2130968801,2130968802,2130968803,2130968805,2130968843,2130968844,2130968845,2130968846,2130968847,2130968848,2130968849,2130969111,2130969254,2130969270,2130969275,2130969735,2130969767,2130969775,2130969789,2130969965,2130969981};
	public final static int[] ARRAY_31 = new int[] {2130968776,2130968797,2130968798,2130968799,2130969763,2130969812,2130969814};
	public final static int[] ARRAY_32 = new int[] {2130969291,2130969293,2130969294};
	public final static int[] ARRAY_33 = new int[] {2130968839,2130968842};
	public final static int[] ARRAY_34 = new int[] {2130968840,2130969513,2130969765};
	public final static int[] ARRAY_35 = new int[] {2130968854,2130968855,2130968856,2130968956,2130969127,2130969128,2130969129,2130969130,2130969131,2130969132,2130969133,2130969134,2130969142,2130969206,2130969539,2130969744,2130969746,2130969854,2130970016,2130970018,2130970019,2130970026,2130970029,2130970032};
	public final static int[] ARRAY_36 = new int[] {2130969355,2130969356};
	public final static int[] ARRAY_37 = new int[] {16843173,16843551,16844359,2130968634,2130969340};
	public final static int[] ARRAY_38 = new int[] {16843015,2130968737,2130968747,2130968748};
	/**
	 * Shares its first 13 entries, up to 16843072 at position 12, with ARRAY_42. ARRAY_42 then
	 * inserts 16843189 and 16843190, so 16843551 is at position 13 here but at 15 there.
	 */
	public final static int[] ARRAY_39 = new int[] {16842948,16842960,16842972,16842996,16842997,16842999,16843000,16843001,16843002,16843039,16843040,16843071,16843072,16843551,16843552,16843553,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843701,16843702,16843770,16843840,2130968637,2130968640,2130968693,2130968694,2130968695,2130968769,2130968938,2130968939,2130969070,2130969175,2130969176,2130969177,2130969178,2130969179,2130969180,2130969181,2130969182,2130969183,2130969184,2130969185,2130969186,2130969187,2130969189,2130969190,2130969191,2130969192,2130969193,2130969244,2130969360,2130969361,2130969362,2130969363,2130969364,2130969365,2130969366,2130969367,2130969368,2130969369,2130969370,2130969371,2130969372,2130969373,2130969374,2130969375,2130969376,2130969377,2130969378,2130969379,2130969380,2130969381,2130969382,2130969383,2130969384,2130969385,2130969386,2130969387,2130969388,2130969389,2130969390,2130969391,2130969392,2130969393,2130969394,2130969395,2130969396,2130969397,2130969398,2130969399,2130969400,2130969401,2130969402,2130969403,2130969404,2130969405,2130969407,2130969408,2130969412,2130969413,2130969414,2130969415,2130969416,2130969417,2130969418,2130969422,2130969437,2130969600,2130969601,2130969673,2130969681,2130969689,2130969711,2130969712,2130969713,2130970059,2130970061,2130970063,2130970087};
	/**
	 * Also begins with 16842948, but extra small-band ids follow it. 16842972 is at position 2 in
	 * ARRAY_39 and at position 6 here, after 16842965 to 16842969 take positions 1 to 5.
	 */
	public final static int[] ARRAY_40 = new int[] {16842948,16842965,16842966,16842967,16842968,16842969,16842972,16842996,16842997,16842998,16842999,16843000,16843001,16843002,16843039,16843040,16843071,16843072,16843699,16843700,16843701,16843702,16843840,16844091,16844092,2130968693,2130968694,2130968695,2130968769,2130968832,2130968833,2130968834,2130968835,2130968836,2130968935,2130968938,2130968939,2130969175,2130969176,2130969177,2130969178,2130969179,2130969180,2130969181,2130969182,2130969183,2130969184,2130969185,2130969186,2130969187,2130969189,2130969190,2130969191,2130969192,2130969193,2130969244,2130969348,2130969360,2130969361,2130969362,2130969363,2130969364,2130969365,2130969366,2130969367,2130969368,2130969369,2130969370,2130969371,2130969372,2130969373,2130969374,2130969375,2130969376,2130969377,2130969378,2130969379,2130969380,2130969381,2130969382,2130969383,2130969384,2130969385,2130969386,2130969387,2130969388,2130969389,2130969390,2130969391,2130969392,2130969393,2130969394,2130969395,2130969396,2130969397,2130969398,2130969399,2130969400,2130969401,2130969402,2130969403,2130969404,2130969405,2130969407,2130969408,2130969412,2130969413,2130969414,2130969415,2130969416,2130969417,2130969418,2130969422,2130969427,2130969437};
	public final static int[] ARRAY_41 = new int[] {2130968941,2130969685};
	/**
	 * Close in content to ARRAY_39 but not identical. It adds 16843189, 16843190, 2130968934 and
	 * 2130969043, and leaves out ids such as 2130969378 and 2130969401, so the two arrays'
	 * positions drift apart at several points.
	 */
	public final static int[] ARRAY_42 = new int[] {16842948,16842960,16842972,16842996,16842997,16842999,16843000,16843001,16843002,16843039,16843040,16843071,16843072,16843189,16843190,16843551,16843552,16843553,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843701,16843702,16843770,16843840,2130968637,2130968640,2130968693,2130968694,2130968695,2130968769,2130968934,2130968938,2130968939,2130969043,2130969070,2130969175,2130969176,2130969177,2130969178,2130969179,2130969180,2130969181,2130969182,2130969183,2130969184,2130969185,2130969186,2130969187,2130969189,2130969190,2130969191,2130969192,2130969193,2130969244,2130969360,2130969361,2130969362,2130969363,2130969364,2130969365,2130969366,2130969367,2130969368,2130969369,2130969370,2130969371,2130969372,2130969373,2130969374,2130969375,2130969376,2130969377,2130969379,2130969380,2130969381,2130969382,2130969383,2130969384,2130969385,2130969386,2130969387,2130969388,2130969389,2130969390,2130969391,2130969392,2130969393,2130969394,2130969395,2130969396,2130969397,2130969398,2130969399,2130969400,2130969402,2130969403,2130969404,2130969405,2130969407,2130969408,2130969412,2130969413,2130969414,2130969415,2130969416,2130969417,2130969418,2130969422,2130969437,2130969600,2130969601,2130969673,2130969681,2130969689,2130969713,2130970061,2130970063};
	public final static int[] ARRAY_43 = new int[] {2130969339,2130969852};
	public final static int[] ARRAY_44 = new int[] {16842931,2130969352,2130969353,2130969354,2130969406,2130969420,2130969421};
	public final static int[] ARRAY_45 = new int[] {2130968649,2130969018,2130969019,2130969020,2130969021,2130969022,2130969023,2130969025,2130969026,2130969027,2130969547};
	public final static int[] ARRAY_46 = new int[] {2130968647,2130968648,2130968690,2130968862,2130969075,2130969211,2130969824,2130969987};
	public final static int[] ARRAY_47 = new int[] {2130969093};
	public final static int[] ARRAY_48 = new int[] {2130968853,2130969093,2130969135,2130969136,2130969254,2130969789,2130969803};
	/**
	 * Two entries in ascending order. ARRAY_51 holds only the first of them, so position 0 reads
	 * the same id, 2130968696, in both arrays.
	 */
	public final static int[] ARRAY_49 = new int[] {2130968696,2130968697};
	public final static int[] ARRAY_50 = new int[] {16842766,2130968671,2130968672,2130968711,2130969093,2130969111,2130969150,2130969151,2130969254,2130969268,2130969537,2130969708,2130969735,2130969767,2130969775,2130969789,2130970072};
	/**
	 * A one-entry prefix of ARRAY_49. Position 1, valid there, would throw here.
	 */
	public final static int[] ARRAY_51 = new int[] {2130968696};
	public final static int[] ARRAY_52 = new int[] {2130969325,2130969443};
	public final static int[] ARRAY_53 = new int[] {2130969196,2130969197,2130969198,2130969199,2130969200,2130969201,2130969202};
	public final static int[] ARRAY_54 = new int[] {16844082,16844083,16844095,16844143,16844144,2130969194,2130969203,2130969204,2130969205,2130970068};
	public final static int[] ARRAY_55 = new int[] {16843017,16843264,2130969208};
	/**
	 * Three entries, with 16842961 at position 2. ARRAY_57 lacks the middle id 16842960, so the
	 * same 16842961 sits at position 1 there.
	 */
	public final static int[] ARRAY_56 = new int[] {16842755,16842960,16842961};
	/**
	 * Dropping 16842960 from the ARRAY_56 contents moves 16842961 from position 2 to 1. The first
	 * entry, 16842755, keeps position 0 in both.
	 */
	public final static int[] ARRAY_57 = new int[] {16842755,16842961};
	public final static int[] ARRAY_58 = new int[] {16843165,16843166,16843169,16843170,16843171,16843172,16843265,16843275,16844048,16844049,16844050,16844051};
	public final static int[] ARRAY_59 = new int[] {16843173,16844052};
	public final static int[] ARRAY_60 = new int[] {2130968636,2130968708,2130968730,2130968957,2130969011,2130969284,2130969285,2130969286,2130969287,2130969654,2130969737,2130969738,2130969741,2130970089};
	public final static int[] ARRAY_61 = new int[] {2130969482,2130969483,2130969484,2130969656,2130969658,2130969659,2130969661,2130969663};
	public final static int[] ARRAY_62 = new int[] {16843551,16843552,16843553,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843770,16843840,2130969017,2130969210,2130969600,2130969602,2130970059,2130970061,2130970063};
	/**
	 * The first 16 entries, positions 0 to 15, match ARRAY_65. This array then continues
	 * 2130970091 to 2130970095 from position 16, while ARRAY_65 continues 2130970090 to
	 * 2130970094, so 2130970091 is at 16 here and at 17 there.
	 */
	public final static int[] ARRAY_63 = new int[] {16843551,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843770,16843840,2130969017,2130969210,2130969600,2130969602,2130970061,2130970063,2130970091,2130970092,2130970093,2130970094,2130970095};
	public final static int[] ARRAY_64 = new int[] {2130969017,2130969070,2130969210,2130969337,2130969602,2130969673,2130969675,2130969676,2130969677,2130969678,2130969817,2130970061};
	/**
	 * Adds 2130970090 at position 16 and stops at 2130970094. Its length is 21, the same as
	 * ARRAY_63, even though the two differ in their last values.
	 */
	public final static int[] ARRAY_65 = new int[] {16843551,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843770,16843840,2130969017,2130969210,2130969600,2130969602,2130970061,2130970063,2130970090,2130970091,2130970092,2130970093,2130970094};
	public final static int[] ARRAY_66 = new int[] {2130969210,2130969602,2130969603,2130969604,2130969643,2130969645,2130969646,2130970065,2130970066,2130970067,2130970084,2130970085,2130970086};
	/**
	 * Starts with 16842948 like ARRAY_39 and ARRAY_40, but drops 16842960 and 16842972, so
	 * 16842996 is at position 1 here against 3 in ARRAY_39.
	 */
	public final static int[] ARRAY_67 = new int[] {16842948,16842996,16842997,16842999,16843000,16843001,16843002,16843701,16843702,2130968693,2130968694,2130968695,2130968769,2130968938,2130968939,2130969244,2130969360,2130969361,2130969362,2130969363,2130969364,2130969365,2130969366,2130969367,2130969368,2130969369,2130969370,2130969371,2130969372,2130969373,2130969374,2130969375,2130969376,2130969377,2130969378,2130969379,2130969380,2130969381,2130969382,2130969383,2130969384,2130969385,2130969386,2130969387,2130969388,2130969389,2130969390,2130969391,2130969392,2130969393,2130969395,2130969396,2130969397,2130969398,2130969399,2130969400,2130969401,2130969402,2130969403,2130969404,2130969405,2130969407,2130969408,2130969412,2130969413,2130969414,2130969415,2130969416,2130969417,2130969418,2130969422,2130969437,2130969536,2130969542,2130969549,2130969553};
	public final static int[] ARRAY_68 = new int[] {16842927,16842948,16843046,16843047,16843048,2130969054,2130969062,2130969543,2130969787};
	public final static int[] ARRAY_69 = new int[] {16842931,16842996,16842997,16843137};
	public final static int[] ARRAY_70 = new int[] {2130969288,2130969292,2130970055};
	public final static int[] ARRAY_71 = new int[] {16843436,16843437};
	public final static int[] ARRAY_72 = new int[] {2130968664,2130968665,2130968666,2130968667,2130968671};
	public final static int[] ARRAY_73 = new int[] {2130969485,2130969486,2130969487,2130969488,2130969489,2130969490};
	public final static int[] ARRAY_74 = new int[] {16843296,16843916,2130969083,2130969807,2130969808,2130969809,2130969810};
	public final static int[] ARRAY_75 = new int[] {16842964,16843191,16843192,16843193,16843194,16843237,2130968671,2130968672,2130968967,2130969093,2130969269,2130969271,2130969272,2130969273,2130969276,2130969277,2130969735,2130969767,2130969775,2130969855,2130969856,2130970031};
	public final static int[] ARRAY_76 = new int[] {16842766,2130968775,2130969763,2130969814};
	public final static int[] ARRAY_77 = new int[] {16843277,2130968671,2130969029,2130969030,2130969031,2130969032,2130969639,2130969718,2130970107,2130970108,2130970109};
	public final static int[] ARRAY_78 = new int[] {16843191,16843192,16843193,16843194,2130969306,2130969318,2130969319,2130969326,2130969327,2130969332};
	public final static int[] ARRAY_79 = new int[] {16843237,2130968752,2130968777,2130968779,2130968780,2130968781,2130968782,2130969735,2130969767,2130969775,2130969846,2130969855,2130969856};
	public final static int[] ARRAY_80 = new int[] {16843015,2130968737,2130968739,2130968741,2130968742,2130968747,2130968768,2130968784,2130969114,2130969121,2130970075};
	public final static int[] ARRAY_81 = new int[] {2130969847,2130969848};
	public final static int[] ARRAY_82 = new int[] {2130969055,2130969060,2130969061,2130969063,2130969346};
	public final static int[] ARRAY_83 = new int[] {2130968747,2130970075};
	/**
	 * This pair, 2130969767 then 2130969775, recurs inside many arrays at different positions. In
	 * ARRAY_23, for example, it fills positions 3 and 4.
	 */
	public final static int[] ARRAY_84 = new int[] {2130969767,2130969775};
	public final static int[] ARRAY_85 = new int[] {2130969991,2130969992,2130969993,2130969994,2130970050,2130970051,2130970052};
	/**
	 * Differs from ARRAY_87 only at position 0. Positions 1 and 2 hold 16844159 and 2130969442 in
	 * both.
	 */
	public final static int[] ARRAY_86 = new int[] {16843958,16844159,2130969442};
	/**
	 * The first entry, 16842804, is smaller than 16844159, so ascending order keeps it at position
	 * 0 and leaves the shared pair at positions 1 and 2, as in ARRAY_86.
	 */
	public final static int[] ARRAY_87 = new int[] {16842804,16844159,2130969442};
	public final static int[] ARRAY_88 = new int[] {2130968671,2130968841,2130969338};
	public final static int[] ARRAY_89 = new int[] {2130969461,2130969463,2130969632,2130969864,2130970017};
	public final static int[] ARRAY_90 = new int[] {16842766,16842960,16843156,16843230,16843231,16843232};
	public final static int[] ARRAY_91 = new int[] {16842754,16842766,16842960,16843014,16843156,16843230,16843231,16843233,16843234,16843235,16843236,16843237,16843375,2130968591,2130968611,2130968613,2130968635,2130968942,2130969276,2130969277,2130969641,2130969782,2130970039};
	public final static int[] ARRAY_92 = new int[] {16842926,16843052,16843053,16843054,16843055,16843056,16843057,2130969707,2130969857};
	public final static int[] ARRAY_93 = new int[] {2130969554,2130969555,2130969556,2130969557,2130969558,2130969559};
	public final static int[] ARRAY_94 = new int[] {2130968637,2130968640,2130969070,2130969599,2130969601,2130969673,2130969711,2130969712,2130969713,2130970061};
	public final static int[] ARRAY_95 = new int[] {2130969644,2130969647};
	public final static int[] ARRAY_96 = new int[] {2130968645,2130969014,2130969348,2130969560,2130969600,2130969790};
	public final static int[] ARRAY_97 = new int[] {2130969033,2130969349};
	public final static int[] ARRAY_98 = new int[] {2130969915,2130969916,2130969917};
	public final static int[] ARRAY_99 = new int[] {16843093,16843097,16843173,2130969481,2130969767};
	public final static int[] ARRAY_100 = new int[] {2130968614,2130968671,2130969093,2130969304,2130969305,2130969310,2130969311,2130969315,2130969316,2130969317,2130969329,2130969330,2130969331,2130969332,2130969343,2130969544};
	public final static int[] ARRAY_101 = new int[] {2130969247,2130969313,2130969546,2130969656,2130969661,2130969663,2130969767,2130969775};
	/**
	 * 36 entries that mix four small-band ids at positions 0 to 3 with large-band ids after them.
	 * 2130969093 lands at position 8 here but at position 0 in ARRAY_47.
	 */
	public final static int[] ARRAY_102 = new int[] {16842931,16842964,16842973,16843039,2130968714,2130969060,2130969061,2130969081,2130969093,2130969247,2130969305,2130969307,2130969309,2130969310,2130969311,2130969312,2130969317,2130969318,2130969319,2130969320,2130969321,2130969322,2130969323,2130969324,2130969328,2130969330,2130969332,2130969333,2130969544,2130969767,2130969775,2130969858,2130969859,2130969860,2130969861,2130970040};
	public final static int[] ARRAY_103 = new int[] {2130968838,2130969914};
	public final static int[] ARRAY_104 = new int[] {2130968651,2130969067,2130969068,2130969069,2130969441,2130969532,2130969541,2130969605,2130969637,2130969649,2130969736,2130969828,2130969829,2130969830,2130969831,2130969832,2130970041,2130970042,2130970043};
	public final static int[] ARRAY_105 = new int[] {16843126,16843465,2130969653};
	public final static int[] ARRAY_106 = new int[] {2130969843};
	public final static int[] ARRAY_107 = new int[] {16842972,16843551,2130969394,2130969600,2130970087};
	public final static int[] ARRAY_108 = new int[] {2130969513};
	public final static int[] ARRAY_109 = new int[] {2130969551,2130970079};
	public final static int[] ARRAY_110 = new int[] {2130969655,2130969662};
	public final static int[] ARRAY_111 = new int[] {16842948,16842987,16842993,2130969152,2130969153,2130969154,2130969155,2130969156,2130969350,2130969734,2130969823,2130969834};
	public final static int[] ARRAY_112 = new int[] {2130969298};
	public final static int[] ARRAY_113 = new int[] {2130968703};
	public final static int[] ARRAY_114 = new int[] {16842804,16843087,16843088,2130968671,2130969034,2130969036,2130969093,2130969207,2130969255,2130969632,2130969855,2130969856,2130970015};
	public final static int[] ARRAY_115 = new int[] {16842804,16842970,16843039,16843087,16843088,16843296,16843364,2130968638,2130968639,2130968653,2130968661,2130968671,2130968843,2130968932,2130969035,2130969243,2130969247,2130969255,2130969278,2130969347,2130969714,2130969715,2130969752,2130969753,2130969754,2130969862,2130969871,2130970074,2130970088};
	public final static int[] ARRAY_116 = new int[] {2130968962,2130968963,2130968964,2130968965,2130968966,2130968968,2130968969,2130968970,2130968971,2130968972};
	public final static int[] ARRAY_117 = new int[] {2130968949,2130968950,2130968951,2130968952,2130968953,2130968954,2130968955,2130969767,2130969775,2130969855,2130969856};
	public final static int[] ARRAY_118 = new int[] {16843039,16843040,16843840,2130968671,2130968698,2130968961,2130969767,2130969775};
	/**
	 * Five small-band ids fill positions 0 to 4, and the array ends with 2130970055, which is also
	 * the last entry, position 2, of ARRAY_70.
	 */
	public final static int[] ARRAY_119 = new int[] {16842766,16842788,16843078,16843486,16843487,2130969245,2130969246,2130969341,2130969342,2130969552,2130969988,2130969989,2130969990,2130969995,2130969996,2130969997,2130970001,2130970002,2130970003,2130970004,2130970005,2130970009,2130970010,2130970011,2130970046,2130970047,2130970048,2130970053,2130970054,2130970055};
	public final static int[] ARRAY_120 = new int[] {2130969820,2130969821,2130969822};
	public final static int[] ARRAY_121 = new int[] {16843039,2130968612,2130968642,2130968668,2130968671,2130968672,2130969093,2130969533,2130969767,2130969775};
	public final static int[] ARRAY_122 = new int[] {16842930,16843126,16843131,16843362,2130969692};
	public final static int[] ARRAY_123 = new int[] {16842960,2130968940};
	/**
	 * Equal in contents to ARRAY_8, with the same six ids in the same order. It is still its own
	 * object, so Arrays.equals(ARRAY_8, ARRAY_124) is true while ARRAY_8 == ARRAY_124 is false.
	 */
	public final static int[] ARRAY_124 = new int[] {16843036,16843156,16843157,16843158,16843532,16843533};
	/**
	 * One entry, the same id that opens ARRAY_10 and closes ARRAY_9.
	 */
	public final static int[] ARRAY_125 = new int[] {16843161};
	public final static int[] ARRAY_126 = new int[] {2130969037};
	public final static int[] ARRAY_127 = new int[] {16843044,16843045,16843074,2130969792,2130969827,2130969877,2130969878,2130969882,2130969998,2130969999,2130970000,2130970045,2130970057,2130970058};
	/**
	 * The single id here is also the last entry of ARRAY_83 at position 1 and of ARRAY_80 at
	 * position 10, since it is the largest value in each.
	 */
	public final static int[] ARRAY_128 = new int[] {2130970075};
	public final static int[] ARRAY_129 = new int[] {16842754,16842994,16843087};
	public final static int[] ARRAY_130 = new int[] {2130969885,2130969886,2130969887,2130969888,2130969889,2130969890,2130969891,2130969892,2130969893,2130969894,2130969895,2130969896,2130969897,2130969898,2130969899,2130969900,2130969901,2130969902,2130969903,2130969904,2130969905,2130969906,2130969908,2130969909,2130969911,2130969912,2130969913};
	public final static int[] ARRAY_131 = new int[] {16842901,16842902,16842903,16842904,16842906,16842907,16843105,16843106,16843107,16843108,16843692,16844165,2130969195,2130969204,2130969918,2130969976};
	public final static int[] ARRAY_132 = new int[] {2130969971};
	/**
	 * One of the longest arrays. Its seven small-band ids take positions 0 to 6, and long runs of
	 * consecutive large-band ids follow, so any one insertion here would move many later
	 * positions.
	 */
	public final static int[] ARRAY_133 = new int[] {16842766,16842906,16843039,16843071,16843088,16843095,16843098,2130968719,2130968720,2130968721,2130968722,2130968723,2130968724,2130968725,2130968726,2130968727,2130968728,2130968729,2130968973,2130968974,2130968975,2130968976,2130968977,2130968978,2130969015,2130969016,2130969101,2130969102,2130969103,2130969104,2130969105,2130969106,2130969107,2130969108,2130969115,2130969116,2130969117,2130969118,2130969119,2130969120,2130969122,2130969123,2130969126,2130969249,2130969250,2130969251,2130969252,2130969260,2130969261,2130969262,2130969263,2130969668,2130969669,2130969670,2130969671,2130969672,2130969682,2130969683,2130969684,2130969704,2130969705,2130969706,2130969767,2130969775,2130969836,2130969837,2130969838,2130969839,2130969840,2130969841,2130969842,2130969868,2130969869,2130969870};
	public final static int[] ARRAY_134 = new int[] {16842804,2130969109,2130969110};
	/**
	 * Two small-band ids lead, so the first large-band id, 2130968738, is at position 2. A run of
	 * six ids, 2130968943 to 2130968948, also found in ARRAY_1 at positions 3 to 8, sits here at
	 * positions 5 to 10.
	 */
	public final static int[] ARRAY_135 = new int[] {16842927,16843072,2130968738,2130968851,2130968852,2130968943,2130968944,2130968945,2130968946,2130968947,2130968948,2130969460,2130969462,2130969534,2130969544,2130969630,2130969631,2130969692,2130969863,2130969865,2130969866,2130970016,2130970020,2130970021,2130970022,2130970023,2130970024,2130970025,2130970027,2130970028};
	public final static int[] ARRAY_136 = new int[] {16842804,16842904,16842965,16842998,16843071,16843072,16843087,2130968671,2130969788};
	public final static int[] ARRAY_137 = new int[] {16843552,16843553,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843770,16843840,2130970059};
	public final static int[] ARRAY_138 = new int[] {16842960,2130968659,2130968936,2130968937,2130969087,2130969349,2130969597,2130969673,2130969835,2130970060,2130970062};
	public final static int[] ARRAY_139 = new int[] {2130968940,2130969727,2130969728,2130969729,2130969730};
	public final static int[] ARRAY_140 = new int[] {16842752,16842970,2130969657,2130969660,2130969986};
	public final static int[] ARRAY_141 = new int[] {16842964,2130968671,2130968672};
	/**
	 * One entry. 16842948 is also position 0 of ARRAY_39, ARRAY_40, ARRAY_67 and ARRAY_111, and
	 * position 1 of ARRAY_68, where 16842927 sorts before it.
	 */
	public final static int[] ARRAY_142 = new int[] {16842948};
	/**
	 * The last array: three small-band ids in ascending order, so valid positions are 0 to 2 and
	 * the largest id, 16842995, is at position 2.
	 */
	public final static int[] ARRAY_143 = new int[] {16842960,16842994,16842995};
}
