/**
 * Restricts the whole client package to the client side.
 */
@GradleSideOnly(GradleSide.CLIENT)
package ru.welmevel.komaruauctions.client;

import ru.justagod.cutter.GradleSide;
import ru.justagod.cutter.GradleSideOnly;
