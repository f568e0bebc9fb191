@file:JvmName("h_2")

package p2

import androidx.compose.ui.semantics.Role

/** Role by its value (0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList, ...): `new p2.h_2(0)`. */
fun a(value: Int): Role? =
    listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList,
        Role.ValuePicker, Role.Carousel)[value]
