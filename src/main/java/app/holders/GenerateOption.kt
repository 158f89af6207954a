package app.holders

/** How `DataClassGenerate` treats a generated member: kept, or left out. */
enum class GenerateOption {
    KEEP,
    OMIT,
}
