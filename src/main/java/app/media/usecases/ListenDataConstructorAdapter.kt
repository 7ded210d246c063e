/*
 * Exposes the ListenData constructor as a suspend function in the same parameter order, fitting a
 * combine transform.
 */
package app.media.usecases

class ListenDataConstructorAdapter {
  suspend operator fun invoke(
    instructors: List<String>,
    students: StudentsData,
    screens: List<String>,
    meta: MetaData,
  ): ListenData {
    return ListenData(instructors, students, screens, meta)
  }
}
