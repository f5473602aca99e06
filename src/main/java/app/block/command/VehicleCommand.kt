/*
 * Declares a single no-argument action that an implementer carries out.
 */
package app.block.command

interface VehicleCommand {
    fun execute()
}
